/*
 * Watches the list layout and calls onLoadMore once the last visible item is within two of the
 * end, more items exist and videos is nonempty.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.HmVideo

suspend fun videoListUpdate(
    listState: LazyListState,
    hasMore: Boolean,
    videos: List<HmVideo>,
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
                videos.isNotEmpty()
            ) {
                // With 10 items, index 8 or 9 triggers; it fires again on each new layout while
                // that holds, and hasMore and videos keep their passed values.
                onLoadMore()
            }
        }
}
