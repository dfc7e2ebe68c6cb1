/*
 * Waits for an earlier job to finish before draining the owner's remaining pending work on the IO
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OldJobAwaiter(
    private val oldJob: Job?,
    private val owner: SupervisedJobHost
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no earlier job, this goes straight on.
        oldJob?.join()
        if (owner.pendingCount > 0) {
            withContext(Dispatchers.IO) { PendingWorkRunner(owner).invoke(this) }
        }
    }
}
