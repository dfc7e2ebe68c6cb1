/*
 * Detects one vertical drag: it waits for the first down, then for touch slop on that pointer. It
 * reports the start and the slop offset, then forwards each drag move. It ends by calling either
 * the end or the cancel callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class VerticalDragCoroutine(
    private val onDragStart: (PointerOffset) -> Unit,
    private val onVerticalDrag: (PointerChange, Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragCancel: () -> Unit,
) {
    suspend operator fun invoke(receiver: StateHolder3) {
        val down = FlowCollectOps.awaitFirstDown(receiver)
        val dragOffset = Ref.FloatRef()
        // A null slop result returns early, so no callback fires for a gesture that never passes
        // slop.
        val drag = GestureDetector2.awaitSlopPosition(
            receiver, down.id, down.type
        ) { _, verticalDrag ->
            dragOffset.element = verticalDrag
        } ?: return
        onDragStart(drag.position)
        // The first drag callback uses the offset the slop lambda wrote into the FloatRef.
        onVerticalDrag(drag, dragOffset.element)
        // awaitDragEnd returning true selects onDragEnd, and false selects onDragCancel.
        if (GestureDetector2.awaitDragEnd(receiver, drag.id) { change, verticalDrag ->
                onVerticalDrag.invoke(change, verticalDrag)
            }) {
            onDragEnd()
        } else onDragCancel()
    }
}
