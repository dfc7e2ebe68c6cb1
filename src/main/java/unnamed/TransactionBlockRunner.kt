/*
 * Runs a block only when the given scope's context carries a TransactionElement and fails with
 * IllegalStateException otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TransactionBlockRunner(
    private val block: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val element = scope.coroutineContext[TransactionElement]
        if (element == null) {
            error("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        return block()
    }
}
