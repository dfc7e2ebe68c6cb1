package unnamed

import com.telnovan.huangmei.ui.genre.GenreActivity
import kotlinx.coroutines.CoroutineScope

// Loads the genre; when it is missing or fails, falls back to a search for the same keyword.
class GenreLoadLambda(
    private val activity: GenreActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val a = activity
        val res = a.repository.getGenre(a.nameExtra).getOrElse {
            // A finishing or destroyed activity is left alone, so no UI call or new screen starts
            // after teardown.
            if (a.isFinishing || a.isDestroyed) return
            a.dismissProgressDialog()
            SearchLauncher.openSearchResult(a.ctx, a.nameExtra, null, null, 12)
            a.finish()
            return
        }
        if (a.isFinishing || a.isDestroyed) return
        a.dismissProgressDialog()
        // A null genre is handled like a failure: open the search result for the keyword and close
        // this screen.
        if (res != null) {
            a.genre = res
            a.setupTabs()
        } else {
            SearchLauncher.openSearchResult(a.ctx, a.nameExtra, null, null, 12)
            a.finish()
        }
    }
}
