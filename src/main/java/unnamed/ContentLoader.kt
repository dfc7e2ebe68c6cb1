/*
 * Returns a loop that passes each received event to processEvent until cancelled, then clears
 * eventJob.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun ScrollEventProcessor.eventLoop(): suspend CoroutineScope.() -> Unit = {
    try {
        while (isActive) {
            processEvent(flingAnimator, events.receive())
        }
    } finally {
        eventJob = null
    }
}
