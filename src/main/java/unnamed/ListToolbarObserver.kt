/*
 * Watches the list's first visible item index and reports toolbar hiding: true when the index
 * grows, false when it shrinks.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
fun ListToolbarObserver(listState: LazyListState, onToolbarHiddenChanged: (Boolean) -> Unit) {
    LaunchedEffect(listState) {
        // -1 marks that no position has been seen yet
        var lastScrollPosition = -1L
        snapshotFlow { listState.firstVisibleItemIndex.toLong() }
            .collect { position ->
                if (lastScrollPosition != -1L && position != lastScrollPosition) {
                    onToolbarHiddenChanged(position > lastScrollPosition)
                }
                lastScrollPosition = position
            }
    }
}
