/*
 * Copies LoadingViewModel.stateFlow into the activity's fields each time the activity is started.
 * The shown list and the pager adapter change only once per new page.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramasActivity

/**
 * Collects the drama list's load state while [DramasActivity] is STARTED and puts it on the
 * screen: the refresh spinner, whether more may follow, the dramas, and the shown list (the
 * dramas with the feed ads put into each new page).
 */
suspend fun collectDramas(activity: DramasActivity) {
    val viewModel = activity.viewModel.value as LoadingViewModel
    // The last page already put into the shown list; the same page emitted again (a restart of
    // the collection, a failed load) adds nothing.
    var shownPage: List<Drama>? = null
    // Suspends until the activity is destroyed, cancelling the collection on stop and starting it
    // again on start; shownPage lives outside the block, so a restart does not add a page twice.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.collect { state ->
            if (state.isLoading) {
                // Only a first page (a refresh) shows the spinner; a next page loads at the end.
                if (state.isRefresh) activity.isRefreshing.value = true
                return@collect
            }
            activity.isRefreshing.value = false
            activity.hasMore.value = state.hasMore
            activity.dramas.value = state.items
            val page = state.lastPageItems
            // Compared by identity, so a new list with equal contents still counts as a new page.
            if (page === shownPage) return@collect
            shownPage = page
            val shown = activity.listState
            if (state.isRefresh) {
                // A first page replaces the list, and the ads of the old one go with it.
                FeedAdLoader.release(shown.toList())
                shown.clear()
                shown.addAll(state.items)
            } else {
                shown.addAll(page)
            }
            // An empty page does not call the adapter, and a null pagerAdapter skips the call as
            // well.
            if (page.isNotEmpty()) {
                activity.pagerAdapter?.load(shown, page)
            }
        }
    }
}
