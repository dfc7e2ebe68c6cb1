/*
 * Turns a cancel event's offset into a one-axis fling velocity and passes it, with the scope, to
 * the node's drag-stopped callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun FlingOrientationCoroutine(
    scope: CoroutineScope,
    node: DragGestureNode,
    event: CancelEvent,
    orientation: Orientation,
) {
    val scrollAction = node.onDragStopped
    // The factor is -1 for reversed nodes and 1 otherwise.
    val flingDirection = if (node.reverseDirection) -1f else 1f
    val velocity = event.offset.scaleBy(flingDirection)
    val flingVelocity =
        if (orientation == Orientation.Vertical) {
            velocity.verticalOf()
        } else {
            velocity.horizontalOf()
        }

    scrollAction(scope, flingVelocity)
}
