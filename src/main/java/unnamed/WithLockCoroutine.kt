/*
 * Runs block while holding mutex. coroutineScope waits for block's children, and unlock runs even
 * on failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun withLockCoroutine(mutex: Releasable, block: suspend CoroutineScope.() -> Unit) {
    mutex.lock()
    try {
        coroutineScope(block)
    } finally {
        mutex.unlock(null)
    }
}
