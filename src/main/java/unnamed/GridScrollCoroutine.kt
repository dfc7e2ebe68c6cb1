/*
 * Observes the grid state through snapshots and forwards scroll-state changes to
 * onScrollStateChange.
 */
package unnamed

suspend fun gridScrollCoroutine(
    gridState: GridState,
    onScrollStateChange: (Boolean) -> Unit,
) = observeSnapshots(GridStateReader(gridState, 4))
    .collect(ScrollStateCollector(onScrollStateChange, 0))
