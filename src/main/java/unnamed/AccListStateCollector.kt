/*
 * Collects UI state from the activity's toolbarView while the activity is at least STARTED and
 * writes each state into the activity's observable fields and list holder. Each time collection
 * restarts, a fresh StateRenderer is created. render then does one of three things: it flags a
 * first-page refresh, replaces the list for a first page, or appends only the new items, using
 * selectedTab as the count already shown. Finally it requests ads for currentPageAccs when that
 * list instance changed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.acc.AccListActivity

class AccListStateCollector(
    private val activity: AccListActivity
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels this block when the activity drops below STARTED and runs it
        // again on the next start.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val renderer = StateRenderer(activity)
            renderer.run()
        }
    }

    private class StateRenderer(
        private val activity: AccListActivity
    ) {

        suspend fun run() {
            activity.toolbarView.value.uiState.collect { state -> render(activity, state) }
        }

        private fun render(activity: AccListActivity, state: UiState) {
            val listHolder = activity.listHolder
            val isRefreshing = activity.isRefreshing
            // During a load, only a first-page load shows the refresh indicator and clears the
            // error flag. Later-page loads leave the UI as it is until data arrives.
            if (state.isLoading) {
                if (state.isFirstPage) {
                    isRefreshing.value = true
                    activity.hasError.value = false
                }
                return
            }
            isRefreshing.value = false
            activity.dismissProgressDialog()
            activity.searchResults.value = state.accs
            activity.isFirstPage.value = state.hasMore
            // The error flag is raised only for an empty first page, such as a first page with 0
            // accs.
            activity.hasError.value = state.isFirstPage && state.accs.isEmpty()
            if (state.isFirstPage) {
                if (activity.adapter != null) {
                    FeedAdLoader.destroyAds(listHolder.toList())
                }
                listHolder.clear()
                listHolder.addAll(state.accs)
                // selectedTab holds how many items listHolder shows. For example, after a first
                // page of 20, a later state with 35 accs appends the last 15.
                activity.selectedTab = state.accs.size
                // Clearing categoryIds lets the identity check below fire again for the new first
                // page.
                activity.categoryIds = null
            } else {
                // only the items beyond those already shown are appended
                val remaining = state.accs.drop(activity.selectedTab)
                if (remaining.isNotEmpty()) {
                    listHolder.addAll(remaining)
                    activity.selectedTab = state.accs.size
                }
            }
            val newIds = state.currentPageAccs
            // The comparison is by reference, so the same list instance delivered again does not
            // reload ads.
            if (newIds !== activity.categoryIds && newIds.isNotEmpty()) {
                activity.categoryIds = newIds
                FeedAdLoader.loadAds(
                    activity.adapter
                        ?: throw UninitializedPropertyAccessException("lateinit property feedAdLoader has not been initialized"),
                    activity.listHolder,
                    newIds
                )
            }
        }
    }
}
