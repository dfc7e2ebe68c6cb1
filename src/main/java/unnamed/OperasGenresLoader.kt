/*
 * Reads the cached genres on the IO dispatcher, then assigns them to the view model in the
 * caller's context.
 */
package unnamed

import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.ui.opera.OperasActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OperasActivity.loadGenres() {
    viewModel.genres = withContext(Dispatchers.IO) {
        PaperCacheListReader().read("genres", Genre::class.java)
    }
}
