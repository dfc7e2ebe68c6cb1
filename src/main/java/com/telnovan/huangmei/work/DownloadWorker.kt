package com.telnovan.huangmei.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.prinolio.yue.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadProgressEvent
import unnamed.EventHub

/**
 * Downloads the file at download_url to download_file_path_name with OkHttp, sending
 * DownloadProgressEvents for the url (100 when done, -1 on failure). With download_show_toast the
 * user is told where the file went, or that the download failed.
 */
class DownloadWorker(
    @JvmField val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val url = inputData.getString(KEY_URL)
        val filePathName = inputData.getString(KEY_FILE_PATH_NAME)
        val showToast = inputData.getBoolean(KEY_SHOW_TOAST, true)
        return downloadFile(url, filePathName, showToast)
    }

    /** Downloads url into filePathName; a missing url or path fails at once. */
    suspend fun downloadFile(url: String?, filePathName: String?, showToast: Boolean): Result {
        if (url.isNullOrEmpty() || filePathName.isNullOrEmpty()) {
            return Result.failure()
        }
        val ok = withContext(Dispatchers.IO) { fetch(url, File(filePathName)) }
        if (ok) {
            EventHub.events.tryEmit(DownloadProgressEvent(url, 100))
            if (showToast) {
                toast(context.getString(R.string.downloaded_to) + filePathName)
            }
            return Result.success()
        }
        EventHub.events.tryEmit(DownloadProgressEvent(url, -1))
        if (showToast) {
            // 提示用户下载失败
            toast("下载失败，请稍后重试或给我留言，感谢您！")
        }
        return Result.failure()
    }

    /**
     * Writes the body to a ".part" file beside the target and renames it when complete, so a
     * broken download never looks finished. Progress is sent each time the percentage grows.
     */
    private fun fetch(url: String, target: File): Boolean {
        val part = File(target.path + ".part")
        try {
            target.parentFile?.mkdirs()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful) {
                    return false
                }
                val total = body.contentLength()
                var done = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                // 100 is kept for the finished file.
                                val percent = (done * 100 / total).toInt().coerceAtMost(99)
                                if (percent > lastPercent) {
                                    lastPercent = percent
                                    EventHub.events.tryEmit(DownloadProgressEvent(url, percent))
                                }
                            }
                        }
                    }
                }
            }
            if (target.exists()) {
                target.delete()
            }
            return part.renameTo(target)
        } catch (e: IOException) {
            part.delete()
            return false
        } catch (e: IllegalArgumentException) {
            // Not an http(s) url.
            part.delete()
            return false
        }
    }

    private fun toast(text: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val KEY_URL = "download_url"
        const val KEY_FILE_PATH_NAME = "download_file_path_name"
        const val KEY_SHOW_TOAST = "download_show_toast"

        /** Downloads wait for a network connection. */
        @JvmField
        val CONSTRAINTS: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
