/*
 * Stores a resolved article as a FocusNews row placed above the current newest one, then shows the
 * publish toast.
 */
package unnamed

import android.content.Context
import com.telnovan.huangmei.data.model.FocusNews

/** Saves a resolved article as the newest focus-news row and tells the admin. */
class Publisher(private val context: Context) {

    /**
     * The row goes one above the highest sortOrder (1000 when there is none) in album 4, or 8 for
     * an arts-festival title; a failed save throws, so the job retries.
     */
    suspend fun publish(entity: FocusNews, url: String) {
        val latest = ServiceLocator.searchApi().fetchLatestFocusNews().getOrThrow()
        entity.url = url
        entity.albumId = if (entity.title.contains("艺术节")) 8 else 4
        // For example, a latest sortOrder of 1005 gives 1006; with no row at all, the first one
        // gets 1000.
        entity.sortOrder = if (latest == null) 1000 else latest.sortOrder + 1
        entity.cTime = System.currentTimeMillis()
        entity.isDeleted = false
        entity.awaitSave()
        // Runs only after awaitSave has returned, so no toast follows a failed save.
        publishSuccessToast(context)
    }
}
