/*
 * Polls DownloadManager every two seconds for one download's status and reports the outcome to a
 * weakly held callback. A successful download calls onResult with an empty string, and a failed
 * one calls onResult(null); either ends the loop. The loop also stops when the scope is no longer
 * active or the callback has been collected, so polling never keeps the callback alive.
 */
package unnamed

import android.app.DownloadManager
import android.database.Cursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.lang.ref.WeakReference

class DownloadProgressPoller(
    private val weakCallBack: WeakReference<DownloadCallback>,
    private val downloadId: Long,
    private val downloadManager: DownloadManager
) {
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
            val callBack = weakCallBack.get()
            if (callBack == null) {
                break
            }
            val queue = DownloadManager.Query()
            queue.setFilterById(downloadId)
            val cursor: Cursor? = downloadManager.query(queue)
            when {
                // A null cursor is skipped and the query is retried after the delay.
                cursor == null -> Unit
                !cursor.moveToFirst() -> cursor.close()
                // A missing status column is treated as still pending.
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS) < 0 -> cursor.close()
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL -> {
                    cursor.close()
                    callBack.onResult("")
                    break
                }
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED -> {
                    cursor.close()
                    callBack.onResult(null)
                    break
                }
                else -> cursor.close()
            }
            // Pending, running and unreadable states reach here and are queried again after 2000
            // ms.
            delay(2000)
        }
    }
}
