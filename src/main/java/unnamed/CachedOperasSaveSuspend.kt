/*
 * Reads the stored list, appends the opera when it is new and writes the list back. Both steps
 * touch storage, so all of it runs on Dispatchers.IO.
 */
@file:JvmName("CachedOperasSaveSuspend")

package unnamed

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A downloaded opera joins the cached operas' list ("operas_cache", which CachedOperasActivity
 * shows and OperaUtils.removeCachedOpera takes from), written back through cacheReplace.
 */
suspend fun addCachedOpera(opera: Opera) {
    withContext(Dispatchers.IO) {
        val cached = PaperCacheListReader().read("operas_cache", Opera::class.java)
        // Opera equality (title and artist) keeps a second download of one opera from listing it twice.
        if (!cached.contains(opera)) {
            cached.add(opera)
            // The list is written only when it changed; a repeated download leaves storage as it
            // was.
            cacheReplace("operas_cache", cached)
        }
    }
}
