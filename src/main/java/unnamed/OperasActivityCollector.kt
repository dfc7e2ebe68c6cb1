/*
 * Collects the operas view model's filter state while the activity is at least started. Each state
 * drives the activity's refresh indicator, its loading view, its source list and jobHolder. A
 * refresh replaces jobHolder with the whole list. Later states append only the items past
 * pageIndex, which counts how many have been added. An ad list that is not empty and is not the
 * same instance as the last one given is passed to playerHelper.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.opera.OperasActivity

/**
 * Collects [OperasActivity] UI state on the STARTED lifecycle.
 */
class OperasActivityCollector(private val activity: OperasActivity) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.filterState.collect { state ->
                OperasRenderer.render(activity, state)
            }
        }
    }

    private object OperasRenderer {
        suspend fun render(activity: OperasActivity, state: OperasState) {
            val jobHolder = activity.jobHolder
            val isRefreshing = activity.isRefreshing

            val items = state.operas
            val ads = state.latestOperas

            // During a load, only a refresh shows the refresh indicator, and a load of a later
            // page changes nothing.
            if (state.isLoading) {
                // Loading in progress
                if (state.isRefresh) {
                    isRefreshing.value = true
                    activity.setLoading(false)
                }
                return
            }

            // Not loading
            isRefreshing.value = false

            // A failed first page shows the error state and skips rendering.
            if (state.isRefresh && state.isError) {
                activity.setLoading(true)
                return
            }

            activity.setLoading(false)
            activity.sourceList.value = items
            activity.isFirstLoad.value = state.hasMore

            if (state.isRefresh) {
                // Replace the entire list with the first page
                // feedAdLoader is lateinit; only release ads once it has been set
                if (activity.playerHelper != null) {
                    FeedAdLoader.release(jobHolder.toList())
                }
                jobHolder.clear()
                jobHolder.addAll(items)
                activity.pageIndex = items.size
                // Clearing pendingItems makes the next ad list that is not empty load again
                // against the new jobHolder.
                activity.pendingItems = null
            } else {
                // Example: with pageIndex 20 and 35 operas, the last 15 are appended and pageIndex
                // becomes 35. If there are no new items, both stay unchanged.
                val newItems = items.drop(activity.pageIndex)
                if (newItems.isNotEmpty()) {
                    jobHolder.addAll(newItems)
                    activity.pageIndex = items.size
                }
            }

            // This compares by identity, so emitting the same list instance again does not reload
            // the ads.
            if (ads !== activity.pendingItems && ads.isNotEmpty()) {
                activity.pendingItems = ads
                activity.playerHelper.load(activity.jobHolder, ads)
            }
        }
    }
}
