/*
 * Watches the index of the last visible list item and calls onLoadMore when it reaches the end of
 * focuses while hasMore is true.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FocusNews

suspend fun focusLoadMore(
        listState: LazyListState,
        hasMore: Boolean,
        focuses: List<FocusNews>,
        onLoadMore: () -> Unit
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                                lastVisibleIndex >= focuses.lastIndex &&
                                hasMore
                )
                        onLoadMore()
            }
}
