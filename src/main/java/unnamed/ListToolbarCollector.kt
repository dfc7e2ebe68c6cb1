/*
 * Maps list scroll state, read through snapshotFlow, to toolbar hide calls: scrolling hides, first
 * item shows, otherwise offset zero shows.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

private suspend fun collectListToolbar(listState: ScreenState, onToolbarHiddenChanged: ClickCallback) {
    // Begins at -1 so the first offset seen always passes the change check below.
    var lastEmittedOffset = -1L
    snapshotFlow { BarToggleEvent(listState.asBarToggleState(), listState.canUnHideBars()) }
        .collect { event ->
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
