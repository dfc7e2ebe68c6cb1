/*
 * Collects the list view model's state while the activity is at least STARTED and copies it into
 * the activity's observable fields. Collection stops on STOP and starts again with a new collector
 * on START.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.mscore.MScoreListActivity

class ScoreListStarter(private val activity: MScoreListActivity) {

    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ScoreListCollector(activity).collect()
        }
    }

    class ScoreListCollector(private val activity: MScoreListActivity) {

        suspend fun collect() {
            activity.listViewModel.value.stateFlow.collect { fe ->
                render(activity, fe)
            }
        }

        private fun render(activity: MScoreListActivity, fe: ScoreListState) {
            val loading = activity.isLoading
            val hasError = activity.hasError
            val items = fe.items
            val isLoadingNow = fe.loading
            val refreshing = fe.refreshing
            if (isLoadingNow) {
                // While loading, only a refresh clears the error and shows the spinner, and any
                // other load leaves the UI unchanged.
                if (refreshing) {
                    hasError.value = false
                    loading.value = true
                }
            } else {
                loading.value = false
                activity.dismissProgressDialog()
                activity.scoreList.value = items
                activity.isRefreshEnabled.value = fe.refreshEnabled
                // An error shows only when a finished refresh produced no items.
                hasError.value = refreshing && items.isEmpty()
            }
        }

    }

}
