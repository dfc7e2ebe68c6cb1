/*
 * Abstract base for a task holding a FlingAnimator, a suspend block and a callback. Its running
 * flag marks the span of runSuspending. runAll consumes every pointer change of an event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class SuspendTaskBase(
    val scope: FlingAnimator,
    val block: suspend CoroutineScope.() -> Unit,
    internal var callback: TaskCallback,
) {
    companion object {
        /** Consumes every pointer change of the event. */
        @JvmStatic
        inline fun runAll(es: TouchEventState) {
            for (e in es.pointers) {
                e.consume()
            }
        }
    }

    internal val buffer = MultiRoleHandler(11)

    internal var running = false

    internal suspend fun runSuspending(block: suspend CoroutineScope.() -> Unit) {
        running = true
        // coroutineScope returns only after block and all children it launched complete.
        coroutineScope {
            block()
        }
        // Skipped if block throws or is cancelled, so running then stays true.
        running = false
    }
}
