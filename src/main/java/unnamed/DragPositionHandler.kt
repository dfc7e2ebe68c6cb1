/*
 * Passes the drag start position, boxed, to the node's start callback.
 */
package unnamed

suspend fun DragNode.DragPositionHandler(scope: LaunchScope, startedPosition: Long) {
    onDragStarted.invoke(scope, LongBox(startedPosition))
}
