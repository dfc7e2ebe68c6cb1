/*
 * Watches the list's scroll position and calls onLoadMore once the last visible item passes a
 * threshold that depends on the item count.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

@Composable
fun loadMoreCoroutine(listState: LazyListState, hasMore: Boolean, displayItems: List<Any?>, onLoadMore: () -> Unit) {
    // Keeps the long-lived effect reading the latest values without restarting it.
    val currentHasMore by rememberUpdatedState(hasMore)
    val currentItems by rememberUpdatedState(displayItems)
    LaunchedEffect(listState) {
        snapshotFlow {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val total = listState.layoutInfo.totalItemsCount
            // For example, 10 items give 8, 30 give 20 and 100 give 50. An empty list gives 0, so
            // the check is true, and the empty-items guard below stops the load.
            val threshold = when {
                total <= 15 -> (total - 2).coerceAtLeast(0)
                total <= 50 -> total - total / 3
                else -> total - total / 2
            }
            lastVisible >= threshold
        }.collect { shouldLoad ->
            if (shouldLoad && currentHasMore && currentItems.isNotEmpty()) {
                onLoadMore()
            }
        }
    }
}
