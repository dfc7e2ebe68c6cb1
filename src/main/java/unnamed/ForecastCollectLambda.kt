/*
 * While the activity is at least STARTED, collects the view model's UI state and copies its fields
 * into the activity's state holders; repeatOnLifecycle cancels collection on stop and restarts it
 * on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.show.ShowForecastActivity

suspend fun forecastCollectLambda(activity: ShowForecastActivity) {
    activity.repeatOnLifecycle(LifecycleState.STARTED) {
        val code = ShowForecastActivity.initialCode
        activity.viewModel.uiState.collect { state ->
            val errorState = activity.errorState
            val refreshState = activity.refreshState
            val filters = state.filters
            val genres = state.genres
            val shows = state.shows
            val refreshing = state.refreshing
            activity.filterState.value = filters
            // While loading, only a refreshing load changes anything: it turns on the refresh
            // indicator and clears the error.
            if (state.loading) {
                if (refreshing) {
                    refreshState.value = true
                    errorState.value = false
                }
            } else {
                refreshState.value = false
                activity.showsState.value = shows
                activity.genresState.value = genres
                val enabled = state.enabled
                activity.enabledState.value = enabled
                // Visible needs both the state flag and no refresh in progress.
                val visible = !refreshing && state.visible
                activity.visibleState.value = visible
                // The error shows only for a failed load with no shows and no genres, so a failure
                // with shows kept still shows them.
                errorState.value = state.failed && shows.isEmpty() && genres.isEmpty()
            }
        }
    }
}
