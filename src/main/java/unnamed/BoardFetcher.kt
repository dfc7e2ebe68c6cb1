/*
 * Reads Board records from Bmob, newest sort value first and without records whose isDeleted is
 * true. Results come back as a Result, so timeouts, query errors and sanitizing errors all end as
 * failures rather than being thrown.
 */
package unnamed

import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.data.model.Board

import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.TimeoutException

class BoardFetcher {

    suspend fun fetchBoards(limit: Int): Result<List<Board>> {
        return runCatching {
            val query = BmobQuery<Board>().apply {
                order("-sort")
                addWhereNotEqualTo("isDeleted", true)
                setLimit(limit)
                // Only these columns are requested, so other Board fields are not filled in the
                // list results.
                addQueryKeys("objectId,title,desc,artist,avatar,coverImage,newsKeyword,color,link,operaString")
            }

            // If 15 s pass, withTimeoutOrNull gives null, which becomes a TimeoutException that
            // runCatching turns into a failure.
            withTimeoutOrNull(15000L) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")
        }.mapCatching { boards ->
            boards.apply { forEach { it.sanitizeFields() } }
        }
    }

    suspend fun fetchLatestBoard(): Result<Board?> {
        return runCatching {
            val query = BmobQuery<Board>().apply {
                order("-sort")
                addWhereNotEqualTo("isDeleted", true)
                // There is no key filter here, so the full record is loaded, and an empty result
                // gives success(null).
                setLimit(1)
            }
            withTimeoutOrNull(15000L) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")
        }.mapCatching { boards ->
            boards.firstOrNull()?.apply { sanitizeFields() }
        }
    }
}
