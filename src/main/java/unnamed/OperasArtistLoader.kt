/*
 * Reads cached artists on the IO dispatcher, then fills the activity's filter list, or starts a
 * full load when the cache is empty.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.ui.opera.OperasActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun operasArtistLoader(activity: OperasActivity) {
    val cached = withContext(Dispatchers.IO) {
        PaperCacheListReader().read("data_artist", Artist::class.java)
    }
    if (cached.isEmpty()) {
        // Nothing cached yet, so load the artists in the activity's scope.
        activity.lifecycleScope.launch { OperasLoader(activity).load() }
    } else {
        // This runs after withContext returns, so the list is assigned on the caller's context
        // rather than on IO.
        activity.filterList = cached
    }
}
