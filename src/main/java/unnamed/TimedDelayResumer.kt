/*
 * Waits timeMillis, then fails the owner's pending continuation, if one is set, with a
 * TimedResumeException.
 */
package unnamed

import kotlinx.coroutines.delay

class TimedDelayResumer(
    private val timeMillis: Long,
    private val owner: GestureState
) {
    suspend operator fun invoke() {
        // Below 8 ms this delay returns at once, so the shortest wait is 8 ms.
        delay(timeMillis - 8L)
        delay(8L)
        owner.continuation?.resumeWith(Result.failure(TimedResumeException(timeMillis)))
    }
}
