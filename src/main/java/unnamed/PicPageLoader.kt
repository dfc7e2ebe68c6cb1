/*
 * Fetches one page of 50 photo-wall items in the requested order and merges it into the view
 * model's UI state. Page 1 replaces the list and later pages append to it. An empty or failed
 * later page steps the view model's page counter back, so the next request asks for that page
 * number again.
 */
package unnamed

import kotlinx.coroutines.flow.update

class PicPageLoader(
    private val viewModel: PicPageViewModel,
    private val requestedPage: Int,
    private val requestedOrder: Int,
) {

    suspend fun load() {
        viewModel.repository.fetchPhotoWall(requestedPage, 50, requestedOrder).onSuccess {
            val i = requestedPage
            val newList = it
            if (i == 1 && newList.isNotEmpty()) {
                val latestSort = newList[0].sort
                // The stored sort only grows: page 1 is checked by its first item, and a lower
                // value leaves the preference unchanged.
                if (latestSort > Prefs.get(PrefKeys.latestPicSort, 0)) {
                    Prefs.put(PrefKeys.latestPicSort, latestSort)
                }
            }
            if (newList.isEmpty()) {
                if (i > 1) {
                    viewModel.page--
                    viewModel.uiState.update {
                        it.copy(isLoading = false, hasMore = false, loadMoreFailed = false)
                    }
                } else {
                    viewModel.uiState.update {
                        it.copy(pics = emptyList(), isLoading = false, hasMore = false, firstPageFailed = true)
                    }
                }
            } else {
                viewModel.uiState.update {
                    it.copy(
                        pics = if (i == 1) newList else it.pics + newList,
                        isLoading = false,
                        hasMore = newList.size >= 50
                    )
                }
            }
        }.onFailure {
            val i = requestedPage
            if (i > 1) {
                viewModel.page--
                viewModel.uiState.update { it.copy(isLoading = false, loadMoreFailed = true) }
            } else {
                // A failed first page is flagged only when no pictures are already shown, so a
                // failed refresh keeps the old list visible.
                viewModel.uiState.update { it.copy(isLoading = false, firstPageFailed = it.pics.isEmpty()) }
            }
        }
    }
}
