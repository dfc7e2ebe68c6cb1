/*
 * Jumps the list to its first item, but only when the tick is positive.
 */
package unnamed

private suspend fun scrollToTop(listScrollTick: Int, listState: ScreenState) {
    if (listScrollTick > 0) listState.scrollToItem(0)
}
