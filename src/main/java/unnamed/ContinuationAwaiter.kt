/*
 * Starts the signal's source, stores a binding of signal and source in its observable, and then
 * suspends until cancelled, when a handler built from the scope, 2 and this handler runs.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FlowEventHandler.awaitSignal(
            scope: EventProducerScope,
        ) {
            // Never resumes; it only ends through cancellation.
            suspendCancellableCoroutine<Nothing> { cont ->
                val timeSource = signal
                val source = timeSource.source
                source.start()

                timeSource.observable.set(SignalBinding(timeSource, source))

                cont.invokeOnCancellation(CancelHandler(scope, 2, this@awaitSignal))
            }
        }
