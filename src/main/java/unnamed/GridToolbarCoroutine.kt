/*
 * Collects a flow of readings from the grid state into a ToolbarCallback sharing a LongRef that
 * starts at -1.
 */
package unnamed

private suspend fun CoroutineScope.gridToolbar(
    gridState: ListStateScroller,
    onToolbarHiddenChanged: ClickCallback
) {
    val adjusted =
        LongRef()
    adjusted.element =
        -1L

    val scrollFlow =
        lazyState(GridStateReader(gridState, 9))

    scrollFlow.collect(
        ToolbarCallback(
            adjusted,
            onToolbarHiddenChanged,
            4
        )
    )
}
