/*
 * Waits for cancelOrReleaseJob to complete, and only then resets pressScope.
 */
package unnamed

import kotlinx.coroutines.Job

internal suspend fun releasePress(
    cancelOrReleaseJob: Job,
    pressScope: PressGestureScopeImpl
) {
    cancelOrReleaseJob.join()
    pressScope.reset()
}
