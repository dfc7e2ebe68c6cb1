/*
 * Mirrors each list UI state from the view model into the activity's observable values, collecting
 * only while the activity is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.fp.FacePatternListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在 [activity] 处于 STARTED 状态期间收集列表状态，并写入界面的各个状态。
 */
class FacePatternListStateLauncher(
    private val activity: FacePatternListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            suspend fun render(state: FacePatternListUiState) {
                if (state.isLoading) {
                    // During loading, only a first-page load swaps the empty view for the spinner;
                    // a later-page load leaves every value as it is.
                    if (state.isFirstPage) {
                        activity.emptyVisible.value = false
                        activity.loadingVisible.value = true
                    }
                } else {
                    activity.loadingVisible.value = false
                    // The empty view shows only for a first page that finished loading without
                    // items.
                    activity.emptyVisible.value = state.isFirstPage && state.items.isEmpty()
                    activity.items.value = state.items
                    activity.hasMore.value = state.hasMore
                    activity.loadMoreFailed.value = state.loadMoreFailed
                }
            }
            activity.viewModel().stateFlow.collect(::render)
        }
    }
}
