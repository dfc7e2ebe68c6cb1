/*
 * Loads up to four home shows, adds image sizing to CDN avatars, caches the shows and publishes
 * them to the owner's state.
 */
package unnamed

import kotlinx.coroutines.flow.update

public class HomeShowsLoader(
    private val owner: HomeViewModel
) {
    public suspend fun run() {
        // On failure the error goes to handleError and loading is not dismissed. A null result
        // also returns early.
        val shows = owner.capacityRepository.fetchHomeShows(4).getOrElse {
            owner.handleError(it)
            return
        } ?: return
        owner.dismissLoading()
        if (shows.isEmpty()) {
            return
        }
        shows.forEach { show ->
            val avatar = show.avatar
            // The check for the existing suffix stops a second load from appending it twice.
            if (avatar != null && avatar.contains("image.cdn.example") && !avatar.contains("?imageView2")) {
                show.avatar = show.avatar + "?imageView2/1/w/400/h/600"
            }
        }
        owner.queryOperas("home_cache_shows", shows)
        owner._state.update { it.copy(shows = shows) }
    }
}
