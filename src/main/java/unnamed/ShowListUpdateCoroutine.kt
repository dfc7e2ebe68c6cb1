/*
 * Watches the list layout and calls onLoadMore once the last visible item is within two of the
 * end, more items exist and shows is nonempty.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.HmShow

private suspend fun showListUpdate(
    listState: LazyListState,
    hasMore: Boolean,
    shows: List<HmShow>,
    onLoadMore: () -> Unit
) {
    snapshotFlow { listState.layoutInfo }
        .collect { layoutInfo ->
            if (layoutInfo.totalItemsCount <= 0) {
                return@collect
            }
            // No visible items means no index, so this layout is skipped.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo
                .lastOrNull()
                ?.index ?: return@collect
            // 当倒数第2项可见时触发加载更多
            if (lastVisibleIndex >= layoutInfo.totalItemsCount -
                2 &&
                hasMore &&
                shows.isNotEmpty()
            ) {
                // With 20 items, index 18 or 19 triggers; it fires again on each new layout while
                // that holds, and hasMore and shows keep their passed values.
                onLoadMore()
            }
        }
}
