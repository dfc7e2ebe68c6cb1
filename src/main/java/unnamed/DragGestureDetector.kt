/*
 * Runs one drag gesture: it waits for a first press, waits for that press to turn into a drag,
 * then reports the start, each move and finally an end or a cancel. It consumes the pointer
 * changes it handles.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun PointerInputScope2.DragGestureDetector(
    onDragStart: (LongBox) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (change: PointerChange, dragAmount: LongBox) -> Unit
) {
    try {
        val down = awaitFirstDown()
        // If this press never becomes a drag, the function returns without calling any callback.
        val drag = awaitDragStart(down.id) ?: return
        onDragStart(LongBox(drag.position))
        val completed = trackDrag(drag.id) { change ->
            onDrag(change, LongBox(PointerMath.positionChange(change, false)))
            change.consume()
        }
        if (completed) {
            for (change in currentEvent.changes) {
                if (PointerMath.changedToUp(change)) {
                    change.consume()
                }
            }
            onDragEnd()
        } else {
            onDragCancel()
        }
    } catch (e: CancellationException) {
        // 取消时同样通知拖动取消，再继续抛出
        onDragCancel()
        throw e
    }
}
