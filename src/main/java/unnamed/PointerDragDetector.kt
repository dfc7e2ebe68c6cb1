/*
 * Waits until a pointer moves past touch slop, then reports Drag, Up or Cancel. The slop callback
 * stores the offset in overSlop for the caller to read.
 */
package unnamed

public class PointerDragDetector(
    private val pointerId: Long,
    private val overSlop: LongRef
) {
    public suspend fun run(scope: PointerInputScope2): DragOutcome {
        val change = GestureDetector2.awaitPointerSlopOrCancellation(scope, pointerId) { change, overSlop ->
            change.consume()
            // Consuming the change keeps other gesture handlers from acting on the same movement.
            this.overSlop.element = overSlop
        }
        when {
            // the packed offset in overSlop is not the unspecified (NaN) value
            change != null && (overSlop.element and 0x7fffffff7fffffffL) != 9205357640488583168L -> {
                return DragOutcome.Drag
            }
            else -> {
                // This runs when slop was not crossed. A final pointer-up is consumed and reported
                // as Up, and anything else is Cancel. The cast requires the scope to be a
                // GestureState.
                val lastChange = (scope as GestureState).pointerHandler.currentEvent.changes.last()
                if (lastChange.isPointerUp()) {
                    lastChange.consume()
                    return DragOutcome.Up
                }
                return DragOutcome.Cancel
            }
        }
    }
}
