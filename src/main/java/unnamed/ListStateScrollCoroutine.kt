/*
 * Scrolls the list to the shared state's index only when that index names an existing item, so -1
 * or an index equal to the item count is skipped.
 */
package unnamed

private suspend fun ListStateScrollCoroutine(
    listState: ScrollState,
    stateDelegate: SharedState,
) {
    val itemCount = stateDelegate.value.items.size
    if (stateDelegate.value.index in 0 until itemCount) {
        listState.scrollTo(stateDelegate.value.index)
    }
}
