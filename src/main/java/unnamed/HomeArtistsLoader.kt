/*
 * Loads up to eight hot artists, hands any failure to handleError and stops; otherwise it
 * dismisses loading, adds a resize suffix to matching avatar URLs, caches the list under a fixed
 * key with queryOperas and publishes it to state.
 */
package unnamed

import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.homeArtistsLoader() {
    val result = artistRepository.fetchHotArtists(limit = 8)

    result.onFailure { e ->
        handleError(e)
        // The lambda is inline, so this returns from homeArtistsLoader and getOrThrow below cannot
        // throw.
        return
    }

    val artists = result.getOrThrow()

    dismissLoading()

    // An empty list leaves state untouched, though loading is already dismissed.
    if (artists.isEmpty()) return

    // Ask the image host for a resized thumbnail unless the URL already carries image parameters
    val resizedArtists = artists.map { artist: Artist ->
        artist.apply {
            val avatarUrl = avatar
            if (avatarUrl != null
                && avatarUrl.contains("image.cdn.example")
                && !avatarUrl.contains("?imageView2")
            ) {
                avatar += "?imageView2/1/w/250/h/600"
            }
        }
    }

    queryOperas("home_cache_artists", resizedArtists)

    _state.update { it.copy(artists = resizedArtists) }
}
