/*
 * Runs paged Bmob queries for undeleted Knowledge entries and wraps the outcome in a Result. Both
 * methods build a BmobQuery, await it through a helper closure under a 15-second timeout,
 * normalize every returned entry and return success. A timeout becomes a TimeoutException, and any
 * thrown error becomes a failure rather than propagating to the caller.
 */
package unnamed

import android.graphics.Color
import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepositoryFetchKnowledgeList0E7RQCELambdaInlinedAwaitFindObjectsClosure1x1
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepositorySearchKnowledgeBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class KnowledgeQueryRepository {

    /**
     * Fetches undeleted entries ordered by updatedAt, capped at limit; a non-blank objectId
     * narrows to that one entry; skip leaves out the entries already fetched.
     */
    suspend fun fetchKnowledgeList(limit: Int, objectId: String?, skip: Int = 0): Result<List<Knowledge>> {
        return try {
            val query = BmobQuery<Knowledge>()
                .addWhereEqualTo("isDeleted", false)
                .setLimit(limit)
                .setSkip(skip)
                .order("updatedAt")
            if (!objectId.isNullOrBlank()) {
                query.addWhereEqualTo("objectId", objectId)
            }
            // withTimeoutOrNull yields null once 15000 ms pass, and that null is turned into a
            // TimeoutException so it lands in the failure branch.
            val list = withTimeoutOrNull(
                15000L,
                KnowledgeBmobRepositoryFetchKnowledgeList0E7RQCELambdaInlinedAwaitFindObjectsClosure1x1(query)
            ) ?: throw TimeoutException("Bmob query timed out")
            // Colours differ between fetches because each channel is picked at random in 0..200,
            // so no channel reaches 255.
            for (element in list) {
                element.normalize()
                // Random display colour per entry
                element.setBackgroundColor(Color.rgb((0..200).random(), (0..200).random(), (0..200).random()))
            }
            Result.success(list)
        } catch (e: Throwable) {
            // Catching Throwable also catches CancellationException, so cancelling the caller
            // produces a failure Result instead of rethrowing.
            Result.failure(e)
        }
    }

    suspend fun searchKnowledge(keyword: String, page: Int, pageSize: Int): Result<List<Knowledge>> {
        return try {
            // Matches entries whose tags or content contain the normalized keyword; page is
            // 1-based, so page 3 with pageSize 10 skips 20 entries.
            val query = BmobQuery<Knowledge>()
                .addWhereEqualTo("isDeleted", false)
                .or(listOf(BmobQuery<Knowledge>().addWhereContains("tags", TextUtils.normalizeName(keyword)),
                    BmobQuery<Knowledge>().addWhereContains("content", TextUtils.normalizeName(keyword))))
                .setSkip((page - 1) * pageSize)
                .setLimit(pageSize)
            val list = withTimeoutOrNull(
                15000L,
                KnowledgeBmobRepositorySearchKnowledgeBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1(query)
            ) ?: throw TimeoutException("Bmob query timed out")
            for (element in list) {
                element.normalize()
            }
            Result.success(list)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
