package unnamed

import kotlinx.coroutines.delay

private suspend fun unfinishedWorkRetryCheck(e: Throwable, l: Long): Boolean {
    WorkLogger.get().debug(UnfinishedWorkCheck.TAG, "Cannot check for unfinished work", e)
    // Back off linearly per attempt, capped at the maximum delay
    val delayMillis = Math.min(l * 30000L, UnfinishedWorkCheck.MAX_DELAY_MILLIS)
    delay(delayMillis)
    // Always true, so the caller retries.
    return true
}
