/*
 * Scrolls the row back to its start when the tick is positive.
 */
package unnamed

private suspend fun routineScrollDelay(
    routineScrollTick: Int,
    routineRowState: RowScrollState
) {
    if (routineScrollTick > 0) {
        routineRowState.scrollTo(0)
    }
}
