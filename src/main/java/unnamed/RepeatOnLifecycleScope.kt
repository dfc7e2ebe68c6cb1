/*
 * Registers a RepeatingLifecycleListener built from the start and stop events for a lifecycle
 * state, then suspends. When the suspension ends, by resumption or cancellation, the outer
 * function cancels any held PointerResult and removes the listener.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun repeatOnLifecycleScope(eventHandler: EventHandler, state: LifecycleState, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    // A destroyed lifecycle returns at once without registering anything.
    if ((eventHandler as EventRegistry).currentState == LifecycleState.DESTROYED) {
        return
    }
    val k1 = EventHolder<PointerResult>()
    val k = EventHolder<LifecycleEventListener>()

    // The holders are filled inside the nested calls so that this finally block can still clean up
    // after cancellation.
    try {
        repeatOnLifecycleScope(eventHandler, state, scope, block, k1, k)
    } finally {
        (k1.element as? PointerResult)?.cancel(null)
        k.element?.let { eventHandler.removeListener(it) }
    }
}

suspend fun repeatOnLifecycleScope(eventHandler: EventHandler, state: LifecycleState, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, k1: EventHolder<PointerResult>, k2: EventHolder<LifecycleEventListener>) {
    suspendCancellableCoroutine<Unit> { id ->
        val m = LifecycleEvent.startEventFor(state)
        val m1 = LifecycleEvent.stopEventFor(state)

        repeatOnLifecycleScope(eventHandler, scope, m, k1, m1, id,
            Mutex(), block, k2
        )
    }

}

internal fun repeatOnLifecycleScope(eventHandler: EventHandler, scope1: CoroutineScope, m: LifecycleEvent, k1: EventHolder<PointerResult>, m1: LifecycleEvent, id: CancellableContinuation<Unit>,
                                    mutex: Mutex,
                                    block: suspend CoroutineScope.() -> Unit,
                                    k2: EventHolder<LifecycleEventListener>){

    val listener = RepeatingLifecycleListener(m, k1, scope1, m1, id, mutex, block)
    // The listener is stored before it is added, so cleanup can find it and remove it.
    k2.element = listener
    eventHandler.addListener(listener)
}
