/*
 * Queries Bmob for an artist's non-deleted operas, ordered by highest sortOrder and then newest
 * first. The query has a 15-second limit, and the list or the failure comes back as a Result.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.repository.OperaBmobRepositorySearchOperasYxL6bBkLambdaInlinedAwaitFindObjectsClosure22x1
import kotlinx.coroutines.withTimeoutOrNull

/** The operas sung by an artist (the artist page's "opera" tab), in the order the opera lists use. */
suspend fun loadArtistOperas(artist: String, limit: Int = 100): Result<List<Opera>> = runCatching {
    val query = BmobQuery<Opera>()
        .addWhereEqualTo("artist", TextUtils.normalizeName(artist))
        .addWhereEqualTo("isDeleted", false)
        .order("-sortOrder,-createdAt")
        .setLimit(limit)
    // On timeout withTimeoutOrNull returns null, which becomes a TimeoutException; runCatching
    // turns that into a failed Result.
    withTimeoutOrNull(15000L) { OperaBmobRepositorySearchOperasYxL6bBkLambdaInlinedAwaitFindObjectsClosure22x1(query).invoke(this) }
        ?: throw java.util.concurrent.TimeoutException("Bmob query timed out")
}
