/*
 * Waits for resetJob to finish, then runs block in the same scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resetAndRunCoroutine(
        resetJob: PointerResult,
        block: suspend CoroutineScope.() -> Unit
) {
    resetJob.join()

    block()
}
