/*
 * Maps a tab's type string to one query and returns a Result. Artist, news and video lists are
 * built here as Bmob queries with the same skip and limit paging, while opera lists come from
 * BookRepository.searchOperasByGenre. All three local queries go through find, which waits with a
 * time limit and runs cleanText on each record before handing the list back.
 */
package unnamed

import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.repository.ArtistBmobRepositoryFetchArtistsHUnOzRkLambdaInlinedAwaitFindObjectsClosure3x1
import com.telnovan.huangmei.data.repository.NewsBmobRepositorySearchNewsBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1
import com.telnovan.huangmei.data.repository.VideoBmobRepositorySearchVideosBMdYcbsLambdaInlinedAwaitFindObjectsClosure17x1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.TimeoutException

/**
 * The lists behind a genre's tab pages, one page (from 1) at a time: the genre's artists, its
 * operas, and the news and videos that mention it.
 */
class GenreTabRepository(private val books: BookRepository) {

    /**
     * Type strings must match exactly; any other type succeeds with an empty list, so the tab
     * shows its empty message rather than an error.
     */
    suspend fun fetchPage(tab: TabItem, page: Int, pageSize: Int): Result<List<BmobObject>> = when (tab.type) {
        "artist" -> fetchArtists(tab.keyword, page, pageSize)
        "operaByGenre" -> books.searchOperasByGenre(tab.keyword, page, pageSize)
        "news" -> fetchNews(tab.keyword, page, pageSize)
        "video" -> fetchVideos(tab.keyword, page, pageSize)
        else -> Result.success(emptyList())
    }

    /** Artists whose genre or troupe mentions the keyword, highest level first. */
    private suspend fun fetchArtists(keyword: String, page: Int, pageSize: Int) = find(
        BmobQuery<Artist>().apply {
            // The or of two contains queries matches a row when either field holds the keyword.
            or(listOf(
                BmobQuery<Artist>().addWhereContains("genre", keyword),
                BmobQuery<Artist>().addWhereContains("orgName", keyword),
            ))
            // Rows flagged as deleted are always left out.
            addWhereEqualTo("isDeleted", false)
            // Page 2 with a page size of 20 skips 20 rows and returns rows 21 to 40.
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            // Sorted by level descending, with order descending breaking ties between rows of the
            // same level.
            order("-level,-order")
        },
        ::ArtistBmobRepositoryFetchArtistsHUnOzRkLambdaInlinedAwaitFindObjectsClosure3x1,
    )

    /** Published news whose title or keyword mentions the keyword, newest first. */
    private suspend fun fetchNews(keyword: String, page: Int, pageSize: Int) = find(
        BmobQuery<HmNews>().apply {
            or(listOf(
                BmobQuery<HmNews>().addWhereContains("title", keyword),
                BmobQuery<HmNews>().addWhereContains("keyword", keyword),
            ))
            addWhereEqualTo("isDeleted", false)
            addWhereEqualTo("flag", 0)
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            order("-timeStamp")
        },
        ::NewsBmobRepositorySearchNewsBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1,
    )

    /** Videos whose title or tags mention the keyword, in their set order. */
    private suspend fun fetchVideos(keyword: String, page: Int, pageSize: Int) = find(
        BmobQuery<HmVideo>().apply {
            or(listOf(
                BmobQuery<HmVideo>().addWhereContains("title", keyword),
                BmobQuery<HmVideo>().addWhereContains("tags", keyword),
            ))
            addWhereEqualTo("isDeleted", false)
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            order("-order")
        },
        ::VideoBmobRepositorySearchVideosBMdYcbsLambdaInlinedAwaitFindObjectsClosure17x1,
    )

    /**
     * The await function turns the query into a suspend block. If that block gives no answer
     * within 15 seconds, withTimeoutOrNull yields null, which becomes a TimeoutException.
     * runCatching turns that exception, or any other Throwable thrown in the block, into a failed
     * Result.
     */
    private suspend fun <T : BmobObject> find(
        query: BmobQuery<T>,
        await: (BmobQuery<T>) -> suspend (CoroutineScope) -> List<T>,
    ): Result<List<BmobObject>> = runCatching {
        val data = withTimeoutOrNull(15000L, await(query)) ?: throw TimeoutException("Bmob query timed out")
        // cleanText's return value is not used; the same list that came back from the query is
        // returned.
        data.forEach { cleanText(it) }
        data
    }
}
