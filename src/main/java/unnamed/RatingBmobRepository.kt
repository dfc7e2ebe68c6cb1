package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.CplRating
import java.util.concurrent.TimeoutException

class RatingBmobRepository {

    /**
     * 批量更新评分
     */
    suspend fun updateRatings(ratings: List<CplRating>): Result<List<BmobBatch?>> =
        runCatching {
            // An empty input returns an empty list without any network request.
            if (ratings.isEmpty()) return@runCatching emptyList()
            
            val batch = BmobBatch().updateBatch(ratings)
            batch.awaitBatch()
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
            // The status filter applies only when status is non-null, so null returns every
            // status; a query with no result after 15000 ms fails with TimeoutException.
            status?.run {
                query.addWhereEqualTo("status", this)
            }
            // 执行带超时的异步查询，超时返回 null
            query.awaitFindObjects(15000L) ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * A failed save comes back as a failed Result rather than being thrown.
     */
    suspend fun submitRating(rating: CplRating): Result<String?> = runCatching {

        rating.awaitSave()
    }
}
