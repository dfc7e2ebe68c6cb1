package unnamed

import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.ui.artist.ArtistListActivity

suspend fun loadArtistGenres(activity: ArtistListActivity) {
        val genres =
          ContextRunner.runIn(Dispatchers2.IO, PaperCacheListReader("genres", Genre::class.java, null)) as Collection<Genre>

        // Copies the cached genres into a new mutable list.
        activity.genres = ArrayList(genres)
}
