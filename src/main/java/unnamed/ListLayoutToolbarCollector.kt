/*
 * Collects list scroll snapshots and sends toolbar visibility: hide while scrolling, show on the
 * first item, else show only at zero offset.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

private suspend fun collectListLayoutToolbar(
    listState: ListScrollState,
    onToolbarHiddenChanged: ClickCallback
) {
    // -1 never matches a real offset, so the first offset check fires.
    var lastEmittedOffset = -1L
    snapshotFlow {
        BarToggleEvent(listState.asBarToggleState(), listState.canUnHideBars())
    }.collect { event ->
        if (event.state == BarToggleState.SCROLLING) {
            onToolbarHiddenChanged.invoke(true)
        } else if (event.canUnHideBars) {
            if (event.firstVisibleItemIndex == 0) {
                onToolbarHiddenChanged.invoke(false)
            } else if (event.firstVisibleItemScrollOffset.toLong() != lastEmittedOffset) {
                lastEmittedOffset = event.firstVisibleItemScrollOffset.toLong()
                onToolbarHiddenChanged.invoke(event.firstVisibleItemScrollOffset == 0)
            }
        }
    }
}
