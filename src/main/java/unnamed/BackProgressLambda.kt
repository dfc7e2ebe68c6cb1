/*
 * Maps a back event's raw progress through the standard easing curve and sets the owner's
 * animatable straight to that eased value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 根据返回事件的进度更新控制器动画值的Lambda。
 * 
 * 将经过缓动处理的进度直接设置到动画对象上。
 * 
 * @param owner 管理返回进度的控制器实例
 * @param backEvent 包含返回事件进度的事件数据
 */
class BackProgressLambda(private val owner: BackProgressController, private val backEvent: BackEvent)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val easedProgress = MotionTokens.standardEasing.transform(backEvent.progress)
        owner.animatable.jumpTo(easedProgress)
    }
}
