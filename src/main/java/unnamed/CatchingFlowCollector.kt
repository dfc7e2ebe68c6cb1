package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Flow wrapper that runs an action once the upstream ends: with the failure cause
 * when the upstream fails, or with null after it completes normally.
 */
class CatchingFlowCollector(
    val upstream: EventFlow,
    val catchHandler: suspend (EventCollector, Throwable?) -> Unit
) : EventFlow {
    override suspend fun collect(collector: EventCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The handler runs with the failure cause, then the same exception is rethrown, so
            // downstream still sees the upstream failure.
            FlowActions.runAction(ErrorCollector(e), catchHandler, e)
            throw e
        }
        // On normal completion the handler gets null and emits through a collector checked against
        // this coroutine's context.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            catchHandler(checkedCollector, null)
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }
}
