/*
 * Repository that turns a result-tab type and keyword into one page of Bmob objects. Results are
 * wrapped in Result, so any exception, including the timeout, becomes a failure instead of
 * propagating. Most types build an or-query of substring matches with a deleted-row filter, page
 * it with skip and limit, sort it, and await it under a 15-second limit. Pictures, news and
 * articles go to the other repositories, and the history keyword reads the local cache.
 * resultTexts maps any returned object to its two display lines.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/**
 * The searches behind the result tabs: each type is matched on the fields a user would type
 * (titles, artists, plays, troupes, tags), deleted rows are left out, and a query that takes
 * longer than 15 seconds fails.
 */
class SearchResRepository(
    private val pics: PicBmobRepository = PicBmobRepository(),
    private val news: NewsFetcher = NewsFetcher(),
    private val focusNews: FocusNewsRepository = FocusNewsRepository(),
    private val history: OperaHistoryCache = OperaHistoryCache(),
) {
    /** The artist whose name is exactly the keyword, or null. */
    suspend fun lookupKeyword(keyword: String): Result<Artist?> = runCatching {
        val query = BmobQuery<Artist>().apply {
            // Exact equality on the normalized keyword, not the contains match that search uses.
            addWhereEqualTo("name", keyword.normalizeKeyword())
            addWhereNotEqualTo("isDeleted", true)
            setLimit(1)
        }
        // firstOrNull gives null when no artist has that name. A timeout throws inside runCatching
        // and becomes a failed Result.
        timed { query.awaitFindObjects() }.firstOrNull()
    }

    /** Results of one tab type ("opera", "pic", "acc", "video", "news", "show", "nlg", "mp", "mpByKeyword"). */
    suspend fun search(type: String, keyword: String, page: Int, pageSize: Int): Result<List<Any>> = runCatching {
        // The keyword "::history" lists the operas or accompaniments listened to on this device.
        if (keyword == "::history") {
            // Checked before the type switch, so the history keyword never queries the network.
            // acc pages load Acc; every other type loads Opera.
            return@runCatching history.loadCachedPage(type, if (type == "acc") Acc::class.java else Opera::class.java, page, pageSize)
        }
        // Sort per type: opera by readCount, acc by createdAt, video by order, show by expireTime,
        // all descending through the leading minus; nlg keeps the server's order. For news, a
        // failing news search fails the whole call, but a failing article search on page 1 becomes
        // an empty list. Unknown types succeed with an empty list.
        when (type) {
            "opera" -> timed { anyOf<Opera>(keyword, "title", "name", "artist", "playName", "searchKeyword").skipTo(page, pageSize).order("-readCount").awaitFindObjects() }
            "acc" -> timed { anyOf<Acc>(keyword, "title").skipTo(page, pageSize).order("-createdAt").awaitFindObjects() }
            "video" -> timed { anyOf<HmVideo>(keyword, "title", "tags").skipTo(page, pageSize).order("-order").awaitFindObjects() }
            "show" -> timed { anyOf<HmShow>(keyword, "artists", "orgName", "plays", "title", "theater").skipTo(page, pageSize).order("-expireTime").awaitFindObjects() }
            "nlg" -> timed { anyOf<Knowledge>(keyword, "title", "tags", "content").skipTo(page, pageSize).awaitFindObjects() }
            "pic" -> pics.searchPics(keyword, "", true, page, pageSize, false).getOrThrow()
            // News answers the imported news first, then the app's own articles on the keyword.
            "news" -> news.searchNews(keyword, page, pageSize).getOrThrow() +
                (if (page == 1) focusNews.searchFocusNews(keyword, true).getOrElse { emptyList() } else emptyList())
            // The articles of an album (an artist's account) or with the keyword in their title (a drama's).
            "mp" -> if (page == 1) focusNews.searchFocusNews(keyword, false).getOrThrow() else emptyList()
            "mpByKeyword" -> if (page == 1) focusNews.searchFocusNews(keyword, true).getOrThrow() else emptyList()
            else -> emptyList()
        }
    }

    /**
     * reified T lets BmobQuery<T>() be built inside the inline function for each model class.
     */
    private inline fun <reified T> anyOf(keyword: String, vararg fields: String): BmobQuery<T> =
        BmobQuery<T>().apply {
            // One sub-query per field, combined with or, so a row matches if any listed field
            // contains the keyword. Example: anyOf<Acc>(k, "title") makes a single-clause or.
            or(fields.map { BmobQuery<T>().addWhereContains(it, keyword) })
            // The deleted filter sits on the outer query, so it applies whichever field matched.
            addWhereNotEqualTo("isDeleted", true)
        }

    /**
     * Pages count from 1: page 3 with pageSize 20 skips 40 rows and takes the next 20; page 0
     * gives a skip of -20.
     */
    private fun <T> BmobQuery<T>.skipTo(page: Int, pageSize: Int): BmobQuery<T> =
        setSkip((page - 1) * pageSize).setLimit(pageSize)

    /**
     * withTimeoutOrNull cancels the block after 15,000 ms and returns null. The block itself
     * always returns a non-null list, so null only ever means a timeout, which becomes a
     * TimeoutException.
     */
    private suspend fun <T> timed(block: suspend () -> List<T>): List<T> =
        withTimeoutOrNull(15_000) { block() } ?: throw TimeoutException("Bmob query timed out")
}

/** The text a result row shows: its title and one line under it. */
fun resultTexts(item: Any): Pair<String, String> = when (item) {
    is Opera -> (item.title ?: item.name ?: "") to listOfNotNull(item.artist, item.playName).filter { it.isNotBlank() }.joinToString(" · ")
    is Acc -> (item.title ?: "") to (item.provider ?: "")
    is HmVideo -> (item.title ?: "") to (item.desc ?: "")
    is HmShow -> (item.title ?: "") to listOfNotNull(item.time, item.theater).filter { it.isNotBlank() }.joinToString(" · ")
    is Knowledge -> (item.title ?: "") to (item.tags ?: "")
    is HmPic -> (item.description ?: "") to (item.artist ?: "")
    is HmNews -> (item.title ?: "") to (item.time ?: "")
    is FocusNews -> (item.title ?: "") to (item.abs ?: "")
    else -> item.toString() to ""
}
