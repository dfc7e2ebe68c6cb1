/*
 * While the scope is active, waits for a StartEvent, then dispatches data events until a cancel,
 * an abort or coroutine cancellation ends that run.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun EventViewModel.processEvents(scope: CoroutineScope) {
    while (scope.isActive) {
        val event = EventHolder()
        event.element = viewChangeRepository?.receive()
        val nextEvent = event.element
        // Any event received before a StartEvent is dropped.
        if (nextEvent !is StartEvent) continue
        handleStart(nextEvent)
        try {
            runWithDataCallback { callback -> dispatchEvents(event, callback) }
            // The event that stopped dispatchEvents picks the handler here.
            when (val after = event.element) {
                is CancelEvent -> handleCancel(after)
                is SingletonHolder -> handleAbort()
            }
        } catch (e: CancellationException) {
            // Cancellation is swallowed and treated as an abort, and the loop then checks
            // scope.isActive again.
            handleAbort()
        }
    }
}
