/*
 * Picks a color from the model's enabled, error and focused flags through its selector and
 * animates the media source to it with a motion-scheme spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 将模型的颜色动画到与其当前状态对应的颜色
 *
 * @param wp 持有动画对象、颜色来源和状态标志的模型实例
 */
class TimedCollectLambda(private val wp: MediaPlayerModel)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        // With no media source the lambda returns before building a selector or computing a color.
        val source = wp.mediaSource ?: return

        // 未设置颜色来源时，从节点当前的本地值创建默认颜色来源
        val selector = wp.trackSelector ?: StateColorDefaults.create(
            NodeLocals.currentValueOf(wp, ColorPaletteLocal.local),
            NodeLocals.currentValueOf(wp, HighlightColorsLocal.local)
        )

        val selectionKey = ColorValue(selector.color(wp.enabled, wp.error, wp.focused))
        // enabled 时使用 FastEffects 动画规格，否则使用默认规格
        val aniSpec = if (wp.enabled) {
            PointerMath.getSpringSpec(NodeLocals.currentValueOf(wp, MotionSchemeLocal.local), MotionTokenKey.FastEffects)
        } else {
            AnimationSpecFactory.defaultSpec()
        }

        source.animateTo(selectionKey, aniSpec)
    }
}
