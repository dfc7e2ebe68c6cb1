/*
 * Fetches one page of up to twenty dramas, optionally for a category, and merges the result into
 * the view model's state flow. Page 0 replaces the item list and later pages append to it. Both
 * outcome branches return early if the calling coroutine is no longer active, so a cancelled load
 * leaves state untouched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.loadCategoryPage(
    viewModel: LoadingViewModel,
    requestedPage: Int,
    requestedCategory: Int?,
) {
    val repository = viewModel.coroutineScope
    // A full page keeps hasMore true: 20 items on page 2 are appended, while 7 items set hasMore
    // false. A failure marks initialLoadFailed only for page 0.
    repository.fetchDramaList(
        page = requestedPage,
        pageSize = 20,
        category = requestedCategory,
    ).fold(
        onSuccess = { dramas ->
            if (!isActive) return
            viewModel.generation = requestedPage
            viewModel.stateFlow.update { current ->
                current.copy(
                    items = if (requestedPage == 0) dramas else current.items + dramas,
                    lastPageItems = dramas,
                    isLoading = false,
                    hasMore = dramas.size >= 20,
                    initialLoadFailed = false,
                    loadCount = current.loadCount + 1,
                )
            }
        },
        onFailure = {
            if (!isActive) return
            viewModel.stateFlow.update { current ->
                current.copy(
                    isLoading = false,
                    initialLoadFailed = requestedPage == 0,
                )
            }
        },
    )
}
