/*
 * Calls onLoadMore when the list's last visible item is within three of the end, provided the
 * passed ui state has more and no load in progress.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

private suspend fun loadMoreListJob(
    listState: LazyListState,
    uiState: HomeUiState,
    onLoadMore: () -> Unit,
) {
    snapshotFlow {
        val layoutInfo = listState.layoutInfo
        val totalItems = layoutInfo.totalItemsCount
        // With no visible items this falls back to 0, so the check also holds before any layout.
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        lastVisibleItem >= totalItems - 3
    }.collect { loadMore ->
        if (loadMore && uiState.hasMore && !uiState.isLoadingMore && !uiState.isLoading) {
            onLoadMore()
        }
    }
}
