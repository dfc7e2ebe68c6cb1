/*
 * Feeds distinct snapshot readings of the grid state into a RenderAction for the fragment, with
 * lastReportedIndex starting at -1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

suspend fun gridStateTracker(
    gridState: GridState,
    fragment: FeedTabFragment,
) {
    val lastReportedIndex = AtomicReference<Long?>(-1L)
    distinctChanges(observeSnapshots(GridStateReader(gridState, 0)))
        .collect(`RenderAction`(lastReportedIndex, 1, fragment))
}
