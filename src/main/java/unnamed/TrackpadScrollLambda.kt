/*
 * Scrolls by the current delta and, unless that delta is flagged to apply immediately, keeps
 * receiving deltas from the selection's event channel. Each received event's time and x and y
 * values go into per-axis trackers, a pending event is merged in, and the combined delta is
 * scrolled. The AtomicReference holds the latest delta and is reread after every step; the loop
 * returns once a delta's applyImmediately flag is set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

suspend fun trackpadScrollLambda(
    selection: SelectionTracker,
    dispatchAnimator: FlingAnimator,
    targetScrollDelta: AtomicReference<ScrollDelta?>,
    stateHandle: StateHandle,
) {
    // The packed offset passes through the animator's float conversion and adjustment, then back
    // to an offset in the scroll logic before scrollBy; the consumed result is handed to
    // adjustConsumed.
    val delta = dispatchAnimator.adjustDelta(dispatchAnimator.offsetToFloat(targetScrollDelta.get()!!.offset))
    val scrollLogic = selection.scrollAnimatable
    val scrollOffset = scrollLogic.adjustOffset(scrollLogic.floatToOffset(delta))
    scrollLogic.adjustConsumed(scrollLogic.offsetToFloat((stateHandle as ScrollHandleImpl).scrollBy(1, scrollOffset)))
    if (targetScrollDelta.get()!!.applyImmediately) return
    val channel = selection.eventChannel
    var received = awaitInScope(BusyReceiveCoroutine(channel))
    while (true) {
        targetScrollDelta.set(received)
        val current = targetScrollDelta.get()!!
        val trackers = selection.offsets
        val time = current.timeMillis
        val offsetBits = current.offset
        // The offset packs x in the high 32 bits and y in the low 32 bits.
        trackers.x.put(time, Float.fromBits((offsetBits shr 32).toInt()))
        trackers.y.put(time, Float.fromBits((offsetBits and 0xffffffffL).toInt()))
        // A non-null pending event is recorded in the trackers like the received one and added
        // onto the current delta with plus.
        val pending = SelectionTracker.unionAll(selection.eventChannel)
        if (pending != null) {
            val pendingTrackers = selection.offsets
            val pendingTime = pending.timeMillis
            val pendingBits = pending.offset
            pendingTrackers.x.put(pendingTime, Float.fromBits((pendingBits shr 32).toInt()))
            pendingTrackers.y.put(pendingTime, Float.fromBits((pendingBits and 0xffffffffL).toInt()))
            targetScrollDelta.set(targetScrollDelta.get()!!.plus(pending))
        }
        val nextDelta = dispatchAnimator.adjustDelta(dispatchAnimator.offsetToFloat(targetScrollDelta.get()!!.offset))
        val nextScrollLogic = selection.scrollAnimatable
        val nextOffset = nextScrollLogic.adjustOffset(nextScrollLogic.floatToOffset(nextDelta))
        nextScrollLogic.adjustConsumed(
            nextScrollLogic.offsetToFloat((stateHandle as ScrollHandleImpl).scrollBy(1, nextOffset))
        )
        if (targetScrollDelta.get()!!.applyImmediately) return
        received = awaitInScope(BusyReceiveCoroutine(selection.eventChannel))
    }
}
