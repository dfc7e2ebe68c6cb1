package unnamed

import com.telnovan.huangmei.ui.drama.DramaDetailActivity
import com.telnovan.huangmei.ui.search.SearchResActivity

fun dramaDetailFinishCoroutine(activity: DramaDetailActivity, state: StateValue<DramaDetailState>) {
    // 状态要求关闭时结束当前页面
    if (state.value.shouldClose) {
        // The status is recorded before finish() while the activity is still usable.
        SearchResActivity.setDramaStatus(activity, activity.dramaName)
        activity.finish()
    }
}
