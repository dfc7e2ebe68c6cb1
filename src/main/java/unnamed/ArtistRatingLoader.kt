/*
 * Asks the ArtistBmobRepository held in ratingState for the top 50 rated artists and writes the
 * result into ratings, which ArtistRatingContent lists.
 */
package unnamed

import com.telnovan.huangmei.ui.artist.ArtistRatingActivity

/** Fills the rating list with the artists most given flowers; a failed load keeps it empty. */
suspend fun loadArtistRatings(activity: ArtistRatingActivity) {
    (activity.ratingState.value as ArtistBmobRepository).fetchTopRatedArtists(50).onSuccess {
        activity.ratings.value = it
    }
}
