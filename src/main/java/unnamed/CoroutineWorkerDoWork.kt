/*
 * Calls the worker's member doWork, which Kotlin picks ahead of this extension.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

suspend fun CoroutineWorker.doWork(): ListenableWorker.Result {
    return doWork()
}
