/*
 * Fetches artists and, only on success, makes a copy the activity's filter list and caches it
 * under "data_artist". A failed fetch changes nothing.
 */
package unnamed

import com.telnovan.huangmei.ui.opera.OperasActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OperasLoader(
    private val activity: OperasActivity
) {
    suspend fun load() {
        val result = activity.eventTracker.fetchAllArtists(300)

        result.onSuccess { artists ->
            val artistList = ArrayList(artists)
            activity.filterList = artistList
            // The cache write runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                cacheReplace(
                    key = "data_artist",
                    data = artistList
                )
            }
        }
    }
}
