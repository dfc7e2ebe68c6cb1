package unnamed

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.CachedOperasActivity

suspend fun loadCachedOperas(activity: CachedOperasActivity) {
        // Reads the cache off the main thread; the cast assumes a list came back.
        val operas =
          ContextRunner.runIn(Dispatchers2.IO, PaperCacheListReader("operas_cache", Opera::class.java, null)) as ArrayList<Opera>

        // An empty cache keeps the loading indicator on.
        activity.isLoading.value = operas.isEmpty()
        activity.operaList.value = operas
}
