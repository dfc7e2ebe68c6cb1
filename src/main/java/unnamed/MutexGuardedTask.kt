package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Runs execute() at most once; later calls return as soon as it has completed.
abstract class MutexGuardedTask {
    val mutex: Mutex = Mutex()
    val scope: CompletableDeferred<Unit> = CompletableDeferred()

    suspend fun runLocked() {
        // Fast path: once completed, callers skip the lock entirely.
        if (scope.isCompleted) return
        mutex.withLock {
            // Checked again under the lock, because a waiting caller may acquire it after another
            // caller finished execute().
            if (!scope.isCompleted) {
                execute()
                // If execute() throws, nothing is completed, so a later call retries.
                scope.complete(Unit)
            }
        }
    }

    abstract suspend fun execute()
}
