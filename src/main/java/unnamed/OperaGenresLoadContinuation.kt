package unnamed

import com.telnovan.huangmei.ui.opera.OperasActivity
import kotlinx.coroutines.withContext

suspend fun OperaGenresLoadContinuation(activity: OperasActivity) {
    val result = activity.dataSource.loadGenres(false)
    if (result.isSuccess) {
        val genres = result.getOrNull() as List<*>
        // An empty genre list leaves the existing sourceList and the cache untouched.
        if (!activity.isFinishing && !activity.isDestroyed && genres.isNotEmpty()) {
            activity.getViewModel().sourceList.clear()
            activity.getViewModel().sourceList.addAll(genres as List<Any?>)
            // This is the same list object as sourceList, not a copy.
            val genresCopy = activity.getViewModel().sourceList
            withContext(IoDispatcher) {
                // The cache write runs on the IO dispatcher under the key "genres".
                CacheReplaceCoroutine("genres", genresCopy)
            }
        }
    }
}
