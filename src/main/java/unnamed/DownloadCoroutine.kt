/*
 * Suspends on the worker's downloadFile with the given URL, path and toast flag, and returns its
 * result unchanged.
 */
package unnamed

import com.telnovan.huangmei.work.DownloadWorker

suspend fun DownloadWorker.downloadCoroutine(url: String, filePathName: String, showToast: Boolean): DownloadResult {
    val constraints: DownloadConstraints = DownloadWorker.CONSTRAINTS
    return downloadFile(url, filePathName, showToast)
}
