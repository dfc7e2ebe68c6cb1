/*
 * Process-wide store that callers fill with cacheArtist and read with artist; the concurrent map
 * lets any thread read or write without extra locking.
 */
package unnamed

import com.telnovan.huangmei.data.model.Artist
import java.util.concurrent.ConcurrentHashMap

/** Artists fetched from Bmob in this process, by name (the last fetch wins). */
object FilmCache {
    private val artists = ConcurrentHashMap<String, Artist>()

    @JvmStatic
    fun cacheArtist(artist: Artist) {
        artists[artist.name] = artist
    }

    @JvmStatic
    fun artist(name: String): Artist? = artists[name]
}
