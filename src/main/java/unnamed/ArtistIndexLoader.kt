/*
 * Fills ArtistListActivity's allArtists with up to 1000 artists from one fetch, as a fresh
 * ArrayList copy. The update is skipped if the activity is finishing or destroyed.
 */
package unnamed

import com.telnovan.huangmei.ui.artist.ArtistListActivity

/**
 * Loads every artist once for the index panel ("索引" tab); a failed load leaves the index as it
 * was and the panel waits for a later load.
 */
suspend fun loadArtistIndex(activity: ArtistListActivity) {
    activity.scope.fetchAllArtists(1000).onSuccess {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.allArtists = ArrayList(it)
        }
    }
}
