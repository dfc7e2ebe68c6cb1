package unnamed

import com.telnovan.huangmei.ui.organization.OrgsActivity

suspend fun OrgsActivity.orgsStateCoroutine() {
    // While loading, the list and empty flag keep their previous values; empty shows only once
    // loaded with no items.
    listViewModel.value.state.collect { state ->
        if (state.loading) {
            isLoading.value = true
        } else {
            isLoading.value = false
            onLoadFinished()
            showEmpty.value = state.loaded && state.items.isEmpty()
            orgs.value = state.items
        }
    }
}
