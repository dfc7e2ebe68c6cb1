/*
 * Turns grid scroll snapshots into toolbar-hidden calls: hidden while scrolling, shown at index 0,
 * otherwise shown only at offset zero.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

private suspend fun collectGridToolbar(gridState: ScreenState, onToolbarHiddenChanged: ClickCallback) {
    // Starts at -1 so the first real offset always differs and fires the callback.
    var lastEmittedOffset = -1L
    snapshotFlow { BarToggleEvent(gridState.asBarToggleState(), gridState.canUnHideBars()) }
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
