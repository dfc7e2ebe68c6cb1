/*
 * Hands the item straight to the dispatcher's dispatch and does nothing else.
 */
package unnamed

suspend fun ItemDispatcher.handleItem(dispatchItem: DispatchItem) {
    dispatch(dispatchItem)
}
