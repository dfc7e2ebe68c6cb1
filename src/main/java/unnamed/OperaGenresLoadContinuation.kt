/*
 * Loads genres from the data source. On success, with a non-empty list and a live activity, it
 * replaces the view model's genres and caches them under "genres" on the IO dispatcher.
 */
package unnamed

import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OperaGenresLoadContinuation(activity: OperasActivity) {
    val result = activity.dataSource.loadGenres(false)
    if (result.isSuccess) {
        val genres = result.getOrNull() as List<*>
        // A failed or empty load keeps the current genres and cache.
        if (!activity.isFinishing && !activity.isDestroyed && genres.isNotEmpty()) {
            activity.getViewModel().genres.clear()
            activity.getViewModel().genres.addAll(genres as List<Genre>)
            val genresCopy = activity.getViewModel().genres
            withContext(Dispatchers.IO) {
                cacheReplace("genres", genresCopy)
            }
        }
    }
}
