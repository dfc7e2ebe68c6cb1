/*
 * Fetches the page at str and builds a home ad from it. AdFieldParser reads the title as field 0
 * and the image as field 1. The ad is then published, and a toast is shown on the main thread only
 * on success.
 */
package unnamed

import android.content.Context
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.utils.HtmlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

suspend fun publishHmAdCoroutine(str: String, context: Context?) {
    val page = HtmlUtils.fetchPage(str)
    val ad = HmAd().apply {
        title = AdFieldParser.parse(0, page)
        image = AdFieldParser.parse(1, page)
        // str is UTF-8 URL-encoded as a query value, so "a b&c" becomes "a+b%26c". targetParam
        // carries it unencoded.
        targetUrl = "arouter://app.example/web/web?reload=true&url=${URLEncoder.encode(str, "UTF-8")}"
        targetParam = "web_url=$str"
        target = "/web/web"
        location = "home"
    }
    // A failed result skips onSuccess, so no toast is shown.
    ServiceLocator.adQueries.publishHomeAd(ad).onSuccess {
        withContext(Dispatchers.Main) {
            publishSuccessToast(context)
        }
    }
}
