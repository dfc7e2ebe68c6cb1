/*
 * Runs the producer with a scope built from the result state and the caller's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProducerRunner(
    private val producer: suspend (ProducedStateScope<Any?>) -> Unit,
    private val result: BooleanState
) {
    suspend fun run(scope: CoroutineScope) {
        producer(ProducedStateScope(result, scope.coroutineContext))
    }
}
