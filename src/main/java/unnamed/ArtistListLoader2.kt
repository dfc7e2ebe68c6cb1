/*
 * Fetches genres without forcing a refresh and, on a non-empty success, replaces the activity's
 * genre list and caches it under "genres".
 */
package unnamed

import com.telnovan.huangmei.ui.artist.ArtistListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ArtistListActivity.loadArtistGenres() {
    dataStore.loadGenres(false)
        .onSuccess {
            // A finishing or destroyed activity, or an empty result, leaves the old genres and
            // cache untouched.
            if (!isFinishing && !isDestroyed && it.isNotEmpty()) {
                genres.clear()
                genres.addAll(it)
                withContext(Dispatchers.IO) {
                    cacheReplace("genres", genres)
                }
            }
        }
}

/** Refreshes the activity's genres from Bmob (the loader above, for the activity's launch). */
suspend fun refreshArtistGenres(activity: ArtistListActivity) = activity.loadArtistGenres()
