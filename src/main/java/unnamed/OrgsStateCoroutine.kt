/*
 * Mirrors each OrgsViewModel state into the activity's loading, error, empty and list holders.
 */
package unnamed

import com.telnovan.huangmei.ui.organization.OrgsActivity

suspend fun OrgsActivity.orgsStateCoroutine() {
    (listViewModel.value as OrgsViewModel).state.collect { state ->
        if (state.isLoading) {
            // While loading, only the loading flag changes, and the other holders keep their last
            // values.
            loadingState.value = true
        } else {
            loadingState.value = false
            onLoadFinished()
            errorState.value = state.isLoadFailed
            // Empty is shown only for a successful load. A failed load with no orgs sets
            // errorState true and emptyState false.
            emptyState.value = !state.isLoadFailed && state.orgs.isEmpty()
            orgListState.value = state.orgs
        }
    }
}
