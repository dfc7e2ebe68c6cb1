package unnamed

import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadArtistGenres(activity: ArtistListActivity) {
        val genres =
          withContext(Dispatchers.IO) { PaperCacheListReader().read("genres", Genre::class.java) } as Collection<Genre>

        // Copies the cached genres into a new mutable list, unless the Bmob refresh (launched just
        // before) has already filled it: the cache must not replace newer genres.
        if (activity.genres.isEmpty()) activity.genres = ArrayList(genres)
}
