/*
 * Swaps in a new session for this coroutine, cancels and awaits the previous one, runs the block,
 * then clears the slot.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

private suspend fun <T : Any, R> CoroutineScope.sessionReplaceJob(
    sessionInitializer: (CoroutineScope) -> T,
    current: AtomicReference<SessionState<T>?>,
    session: suspend T.() -> R,
): R {
    val coroutineScope = this
    val newSession = SessionState(
        job = coroutineScope.coroutineContext.job,
        value = sessionInitializer(coroutineScope),
    )
    val previous = current.getAndSet(newSession)
    previous?.run {
        job.cancel()
        job.join()
    }
    try {
        return session(newSession.value)
    } finally {
        // A newer session may have replaced this one; compareAndSet leaves it in place.
        current.compareAndSet(newSession, null)
    }
}
