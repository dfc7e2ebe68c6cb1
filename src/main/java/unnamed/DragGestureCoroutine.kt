/*
 * Starts two child coroutines on the receiver scope, one watching pointer events and one detecting
 * drags, both using the same observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.detectDownAndDragGesturesWithObserver(
    pointerInputScope: GesturePointerScope,
    observer: ObserverCallbacks
): Job {
    // UNDISPATCHED runs each body at once up to its first suspension, so both are listening before
    // this returns.
    launch(start = CoroutineStart.UNDISPATCHED) {
        pointerObserverCoroutine(pointerInputScope, observer)
    }
    // Only the drag job is returned, so cancelling it leaves the observer coroutine running until
    // the scope ends.
    return launch(start = CoroutineStart.UNDISPATCHED) {
        dragGestureWaitCoroutine(pointerInputScope, observer)
    }
}
