/*
 * Loads opera scores from Bmob either by id or by page, waiting at most 15 seconds each time, and
 * passes every record through cleanText. Any failure, including a timeout, is returned as a failed
 * Result and is not thrown.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.data.repository.MScoreBmobRepositoryFetchScoreByIdGIAluSLambdaInlinedAwaitGetObjectClosure3x1
import com.telnovan.huangmei.data.repository.MScoreBmobRepositoryFetchScoreList0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches [OperaScore] records from Bmob with a timeout.
 */
class `ScoreBmobFetcher`() {
    suspend fun fetchScoreById(objectId: String): Result<`OperaScore`> {
        return runCatching {
            // This query has no conditions of its own; the record is chosen by objectId alone,
            // with no isDeleted check.
            val query = BmobQuery<OperaScore>()
            // A null result means the query did not finish within the timeout.
            val score: OperaScore = withTimeoutOrNull(
                15_000L,
                MScoreBmobRepositoryFetchScoreByIdGIAluSLambdaInlinedAwaitGetObjectClosure3x1(query, objectId),
            ) ?: throw TimeoutException("Bmob query timed out")
            cleanText(score)
            score
        }
    }

    suspend fun fetchScoreList(page: Int, pageSize: Int): Result<List<`OperaScore`>> {
        return runCatching {
            val query = BmobQuery<OperaScore>()
            query.setLimit(pageSize)
            // Paging is zero-based: page 1 with pageSize 10 skips 10 records and returns the 11th
            // to 20th, with the highest order first.
            query.setSkip(page * pageSize)
            query.order("-order")
            query.addWhereEqualTo("isDeleted", false)
            val scores = withTimeoutOrNull(
                15_000L,
                MScoreBmobRepositoryFetchScoreList0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1(query),
            ) ?: throw TimeoutException("Bmob query timed out")
            // Every score is cleaned before the cover check. For the fallback, an image of
            // "a.jpg,b.jpg" gives "a.jpg", and an empty image gives an empty string because split
            // always returns at least one element.
            for (score in scores) {
                cleanText(score)
                if (!score.coverImage.isNullOrEmpty()) {
                    continue
                }
                // Without a cover image, fall back to the first of the listed images.
                score.coverImage = score.image.split(",").firstOrNull() ?: ""
            }
            scores
        }
    }
}
