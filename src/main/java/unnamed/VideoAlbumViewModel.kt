/*
 * The caller sets album, then runs load in a coroutine: load raises loadingState, asks the
 * repository for up to ALBUM_LIMIT videos of the album's id, stores the outcome in result and then
 * lowers the flag.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.model.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart

/**
 * An album's videos (Bmob HmVideo rows whose albumId is the album's object id). The activity sets
 * the album and the loading flag, then starts [load].
 */
class VideoAlbumViewModel(val kind: Int) : ViewModel() {
    private val repository = ServiceLocator.videoQueries()

    @JvmField
    var album: Album? = null

    @JvmField
    val loadingState = MutableStateFlow(false)

    /** null until the load ends, then the list of videos, or the failure. */
    private val result = MutableStateFlow<Any?>(null)

    /**
     * Each collection starts with the loading flag (the screen's collector drops that first
     * value), then the result as it stands and each later one.
     */
    @JvmField
    val state: Flow<Any?> = result.onStart { emit(loadingState.value) }

    suspend fun load() {
        val albumId = album?.objectId.orEmpty()
        loadingState.value = true
        val loaded = repository.fetchAlbumVideos(ALBUM_LIMIT, albumId)
        // A failure stores the Throwable itself, so result holds either a list or an exception and
        // collectors must check which. The result is set before the flag drops.
        result.value = loaded.getOrElse { it }
        loadingState.value = false
    }

    companion object {
        const val ALBUM_LIMIT = 100
    }
}
