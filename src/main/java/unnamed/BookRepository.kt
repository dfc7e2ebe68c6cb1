/*
 * Reads genres through GenreFetcher and runs the paged genre search directly as a Bmob query. Each
 * method answers a Result, so failures, including the search's timeout, come back as a failed
 * Result instead of a thrown exception.
 */
package unnamed

import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.repository.OperaBmobRepositorySearchOperasByGenreBWLJW6ALambdaInlinedAwaitFindObjectsClosure19x1

import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.TimeoutException

/**
 * Genres and the operas filed under them, read from Bmob (only the members the built code uses).
 */
class BookRepository {
    private val genreFetcher = GenreFetcher()

    /** The genre of that name; success with null when there is none. */
    suspend fun getGenre(name: String): Result<Genre?> = genreFetcher.fetchGenreByName(name)

    /** All genres in their set order; with [withAvatar] only those that have an avatar. */
    suspend fun loadGenres(withAvatar: Boolean): Result<List<Genre>> = genreFetcher.fetchGenres(withAvatar)

    /**
     * One page (from 1) of the operas whose genre or second genre is [genre], most read first.
     */
    suspend fun searchOperasByGenre(genre: String, page: Int, pageSize: Int): Result<List<Opera>> = runCatching {
        // The query compares both genre columns against GenreNameCodec.encode(genre), not against
        // the raw name.
        val name = GenreNameCodec.encode(genre)
        val query = BmobQuery<Opera>().apply {
            or(listOf(
                BmobQuery<Opera>().addWhereEqualTo("genre", name),
                BmobQuery<Opera>().addWhereEqualTo("genre2", name),
            ))
            addWhereEqualTo("isDeleted", false)
            // Pages start at 1: page 3 with a pageSize of 20 skips 40 rows and reads rows 41 to
            // 60.
            setSkip((page - 1) * pageSize)
            setLimit(pageSize)
            order("-readCount")
            // Only these columns are fetched; the other Opera fields stay at their defaults.
            addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        }
        // After 15000 ms, withTimeoutOrNull answers null, which becomes a TimeoutException and so
        // a failed Result.
        val data = withTimeoutOrNull(15000L, OperaBmobRepositorySearchOperasByGenreBWLJW6ALambdaInlinedAwaitFindObjectsClosure19x1(query))
            ?: throw TimeoutException("Bmob query timed out")
        // Each opera goes through cleanText before the list is returned.
        data.forEach { cleanText(it) }
        data
    }
}
