/*
 * Reads the cached opera list on the IO dispatcher, then back on the caller's context turns off
 * the loading flag and publishes the operas.
 */
package unnamed

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.CachedOperasActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCachedOperas(activity: CachedOperasActivity) {
        val operas =
          withContext(Dispatchers.IO) { PaperCacheListReader().read("operas_cache", Opera::class.java) }

        // Loading has finished, so the loading indicator goes off.
        activity.isLoading.value = false
        // The list is set after the flag is cleared.
        activity.operaList.value = operas
}
