package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Performs a long-running mutation where only one can happen at a time, but
 * where mutations can be given a priority.
 *
 * If a mutation is already in progress and its priority is not higher than the priority of
 * this call, the currently running mutation job will be cancelled, and [block] will be run
 * after any other previous mutation has finished executing.
 */
internal suspend fun <R> PriorityMutexOwner.mutexPriorityJob(
    priority: Priority,
    block: suspend () -> R
): R {
    // Throws if the calling context has no Job.
    val coroutineJob = coroutineContext[Job]!!
    val token = PriorityToken(priority, coroutineJob)

    // Retries when another caller swaps the token between the get and the compareAndSet.
    while (true) {
        val current = tokenRef.get()
        // current is already higher priority; throw cancellation
        if (current != null && token.priority < current.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }

        // try to add our token for the currently running job
        if (tokenRef.compareAndSet(current, token)) {
            // cancel current running mutation with lower priority
            current?.job?.cancel()
            break
        }
    }
    return mutex.withLock {
        try {
            block()
        } finally {
            // remove current token for currently running job
            while (true) {
                // Remove the currently running mutation's job, but make sure we don't
                // remove if its a newer mutation
                if (tokenRef.compareAndSet(token, null) || tokenRef.get() != token) {
                    break
                }
            }
        }
    }
}
