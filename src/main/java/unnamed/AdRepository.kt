/*
 * Turns an article link into a FocusNews by fetching the page on the IO dispatcher. It then reads
 * three Open Graph fields from the page with AdFieldParser.
 */
package unnamed

import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.utils.HtmlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** Reads a shared article link into the row that publishing saves. */
object AdRepository {

    /**
     * The article at url: its page's og:title, og:image and og:description. A malformed url
     * throws MalformedURLException before anything is fetched.
     */
    suspend fun resolve(url: String): FocusNews = withContext(Dispatchers.IO) {
        // The URL object only validates the string and is then discarded.
        URL(url)
        val page = HtmlUtils.fetchPage(url)
        FocusNews().apply {
            // Only &amp; is unescaped, and only in the title. Other entities, the image and the
            // description stay as matched, and a missing field gives an empty string.
            title = AdFieldParser.parse(0, page).replace("&amp;", "&")
            imageUrl = AdFieldParser.parse(1, page)
            abs = AdFieldParser.parse(23, page)
        }
    }
}
