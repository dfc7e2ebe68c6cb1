/*
 * Looks up Genre records in Bmob, either one by name or a list of undeleted ones, and wraps each
 * outcome in a Result. Every genre fetched is sanitized before it is returned.
 */
package unnamed

import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.repository.GenreBmobRepositoryFetchGenreByNameGIAluSLambdaInlinedAwaitFindObjectsClosure4x1
import com.telnovan.huangmei.data.repository.GenreBmobRepositoryFetchGenresGIAluSLambdaInlinedAwaitFindObjectsClosure2x1

import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.TimeoutException

class GenreFetcher {
    suspend fun fetchGenreByName(name: String): Result<Genre?> {
        return runCatching {
            val query = BmobQuery<Genre>().apply {
                // The argument goes through GenreNameCodec.encode, so the match is made on the
                // encoded value and not on the raw name.
                addWhereEqualTo("name", GenreNameCodec.encode(name))
                setLimit(1)
            }
            // The query is run through the given closure under a 15 s limit, and a null result
            // becomes a TimeoutException.
            withTimeoutOrNull(15000L, GenreBmobRepositoryFetchGenreByNameGIAluSLambdaInlinedAwaitFindObjectsClosure4x1(query))
                ?: throw TimeoutException("Bmob query timed out")
        }.mapCatching { genres ->
            genres.firstOrNull()?.apply { sanitizeFields() }
        }
    }

    suspend fun fetchGenres(withAvatar: Boolean): Result<List<Genre>> {
        return runCatching {
            val query = BmobQuery<Genre>().apply {
                addWhereEqualTo("isDeleted", false)
                if (withAvatar) {
                    // When withAvatar is true, only genres that have an avatar field are returned.
                    addWhereExists("avatar")
                }
                order("-order")
            }
            withTimeoutOrNull(15000L, GenreBmobRepositoryFetchGenresGIAluSLambdaInlinedAwaitFindObjectsClosure2x1(query))
                ?: throw TimeoutException("Bmob query timed out")
        }.mapCatching { it.apply { it.forEach(Genre::sanitizeFields) } }
    }
}
