/*
 * Wraps Bmob SDK calls in suspending functions that return Result: a batch update, a query for one
 * user's ratings on a given date with a 15-second timeout, and a single save. Each body runs in
 * runCatching, so SDK errors and timeouts come back as failures instead of being thrown to the
 * caller.
 */
package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import com.telnovan.huangmei.data.repository.RatingBmobRepositoryFetchTodayRatingsByUserYxL6bBkLambdaInlinedAwaitFindObjectsClosure0x1
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.telnovan.huangmei.data.model.CplRating
import java.util.concurrent.TimeoutException

class RatingBmobRepository {

    /**
     * 批量更新评分
     */
    suspend fun updateRatings(ratings: List<CplRating>): Result<List<BatchResult>> =
        runCatching {
            // An empty list succeeds without contacting the server.
            if (ratings.isEmpty()) return@runCatching emptyList()
            
            val batch = BmobBatch().updateBatch(ratings)
            suspendCancellableCoroutine { cont ->
                val disposable = batch.doBatch(object : QueryListListener<BatchResult>() {
                    override fun done(list: List<BatchResult>?, e: BmobException?) {
                        if (!cont.isActive) return
                        // A null list with no error resumes as an empty list.
                        if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
                    }
                })
                // Cancelling the coroutine disposes the pending batch request.
                cont.invokeOnCancellation { disposable.dispose() }
            }
        }


    /**
     *
     * @param user 用户标识
     */
    suspend fun fetchTodayRatingsByUser(user: String, today:String, status: Int?, limit: Int): Result<List<CplRating>> =
        runCatching {
            // 构建查询：查找该用户当天未删除的记录，可按状态筛选
            val query = BmobQuery<CplRating>()
                .addWhereEqualTo("user",user)
                .addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("date", today)
                .setLimit(limit)
            // The status filter is added only when status is non-null, so null matches every
            // status.
            status?.run {
                query.addWhereEqualTo("status", this)
            }
            // 执行带超时的异步查询，超时返回 null
            withTimeoutOrNull(15000L) { RatingBmobRepositoryFetchTodayRatingsByUserYxL6bBkLambdaInlinedAwaitFindObjectsClosure0x1(query).invoke(this) } ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * Returns whatever awaitSave yields, wrapped in a Result.
     */
    suspend fun submitRating(rating: CplRating): Result<String?> = runCatching {

        rating.awaitSave()
    }
}
