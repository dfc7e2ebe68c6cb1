/*
 * Builds Bmob queries that skip records marked deleted, awaits them under a 15-second timeout and
 * passes each returned drama through cleanText. A timeout becomes a TimeoutException inside
 * runCatching, so fetchDrama turns any failure into null while fetchDramaList hands it back as a
 * failed Result.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.repository.DramaBmobRepositoryFetchDramaLambdaInlinedAwaitFindObjectsClosure2x1
import com.telnovan.huangmei.data.repository.DramaBmobRepositoryFetchDramaListBWLJW6ALambdaInlinedAwaitFindObjectsClosure1x1
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.TextUtils.normalizeName

/**
 * Fetches [Drama] records from Bmob with a timeout.
 */
class `DramaBmobFetcher` {

    suspend fun fetchDrama(name: String): Drama? {
        return runCatching {
            val query = BmobQuery<Drama>()
            query.setLimit(1)
            // The name is normalized before matching, so only records whose stored name equals
            // that normalized form are found.
            query.addWhereEqualTo("name", normalizeName(name))
            query.addWhereEqualTo("isDeleted", false)
            // A null result means the query did not finish within the timeout.
            val dramas = withTimeoutOrNull(
                15_000L,
                DramaBmobRepositoryFetchDramaLambdaInlinedAwaitFindObjectsClosure2x1(query),
            ) ?: throw TimeoutException("Bmob query timed out")
            // An empty result yields null without being treated as an error.
            val drama = dramas.firstOrNull()
            if (drama != null) {
                postProcess(drama)
            }
            drama
        }.getOrNull()
    }

    suspend fun fetchDramaList(
        page: Int,
        pageSize: Int,
        category: Int?,
    ): Result<List<Drama>> {
        return runCatching {
            val query = BmobQuery<Drama>()
            query.order("-order")
            query.addWhereEqualTo("isDeleted", false)
            // A null category leaves out the category condition, so all categories are listed.
            if (category != null) {
                query.addWhereEqualTo("category", category)
            }
            query.setLimit(pageSize)
            // Paging is zero-based: page 2 with pageSize 20 skips 40 records and returns the 41st
            // to 60th, with the highest order first.
            query.setSkip(page * pageSize)
            val dramas = withTimeoutOrNull(
                15_000L,
                DramaBmobRepositoryFetchDramaListBWLJW6ALambdaInlinedAwaitFindObjectsClosure1x1(query),
            ) ?: throw TimeoutException("Bmob query timed out")
            for (drama in dramas) {
                postProcess(drama)
            }
            dramas
        }
    }

    /** The per-record step of both fetches: the app's text filter over the drama's name and desc. */
    private fun postProcess(drama: Drama) {
        cleanText(drama)
    }
}
