/*
 * Re-collects an upstream flow after each failure for as long as the predicate, given the
 * collector, the failure and the attempt count, accepts it; any rejected failure is rethrown. The
 * suppression is what allows the library-internal catchImpl to be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class RetryingCollector(
    val upstream: Flow<Any?>,
    val predicate: suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean
) : Flow<Any?> {
    // re-collects upstream as long as the predicate accepts the failure
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Counts from 0, so the predicate sees 0 for the first failure, 1 after one accepted
        // retry, and so on.
        var attempt = 0L
        var shallRetry: Boolean
        do {
            shallRetry = false
            // catchImpl returns the upstream failure, or null when upstream completes, which ends
            // the loop.
            val cause = upstream.catchImpl(collector)
            if (cause != null) {
                if (predicate(collector, cause, attempt)) {
                    shallRetry = true
                    attempt++
                } else {
                    throw cause
                }
            }
        } while (shallRetry)
    }
}
