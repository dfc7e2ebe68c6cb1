/*
 * When the state asks to close, opens search results for this drama's name first and then finishes
 * the activity.
 */
package unnamed

import androidx.compose.runtime.State
import com.telnovan.huangmei.ui.drama.DramaDetailActivity

fun dramaDetailFinishCoroutine(activity: DramaDetailActivity, state: State<DramaDetailState>) {
    // 状态要求关闭时结束当前页面
    if (state.value.shouldClose) {
        SearchLauncher.openSearchResult(activity, activity.dramaName, null, null, 14)
        activity.finish()
    }
}
