/*
 * Runs refreshTasksLoop on the IO dispatcher and suspends the caller for as long as the loop runs.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OperaDownloadViewModel.scheduledRefreshCoroutine() {
        withContext(Dispatchers.IO) {
            // 刷新循环不会正常返回
            refreshTasksLoop()
        }
    }
