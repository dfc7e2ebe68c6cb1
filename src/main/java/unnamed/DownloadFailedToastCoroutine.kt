/*
 * Shows a download-failed message through the worker's context, on the executor that context
 * supplies.
 */
package unnamed

import com.telnovan.huangmei.work.DownloadWorker

class DownloadFailedToastCoroutine(private val worker: DownloadWorker) {

    suspend fun run() {
        // 提示用户下载失败
        val context = worker.context
        context.executeWithContext("下载失败，请稍后重试或给我留言，感谢您！", context.executorFor())
    }
}
