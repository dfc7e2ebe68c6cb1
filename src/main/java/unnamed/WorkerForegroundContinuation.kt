/*
 * Starts the worker and suspends until its result future completes. For expedited work below API
 * level S, it first builds a ForegroundTask on the main-thread executor.
 */
package unnamed

import android.os.Build
import androidx.work.ListenableWorker
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun WorkerWrapper.workerForeground(
    worker: ListenableWorker,
    foregroundUpdater: ForegroundUpdater
): ListenableWorker.Result {
    if (workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // withContext returns only after this block ends, so the task exists before startWork is
        // called.
        withContext(taskExecutor.mainThreadExecutor.asCoroutineDispatcher()) {
            ForegroundTask(worker, workSpec, foregroundUpdater, context)
        }
    }
    qa3.e()
    val future = worker.startWork()
    return future.await(worker)
}
