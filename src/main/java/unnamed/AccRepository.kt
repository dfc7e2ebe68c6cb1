/*
 * Runs three Bmob queries on Acc, each filtered on isDeleted, capped by a 15-second timeout and
 * passed through cleanText before returning. Each method catches any throwable and returns it as
 * Result.failure instead of throwing. This includes the TimeoutException raised when
 * withTimeoutOrNull yields null.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Acc
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/**
 * 通过 Bmob 查询 Acc 数据的仓库类。
 */
class AccRepository {
    /**
     * Returns success with null when no row matches. A found row also gets increment called for
     * readCount and incrementReadCount run before it is returned.
     */
    suspend fun fetchAccById(objectId: String, includeOpera: Boolean): Result<Acc?> {
        return try {
            val query = BmobQuery<Acc>()
            query.addWhereNotEqualTo("isDeleted", true)
            if (includeOpera) {
                query.include("opera")
            }
            query.addWhereEqualTo("objectId", objectId)
            query.setLimit(1)
            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() } ?: throw TimeoutException("Bmob query timed out")
            val obj = list.firstOrNull()
            if (obj != null) {
                cleanText(obj)
                obj.increment("readCount")
                obj.incrementReadCount()
            }
            Result.success(obj)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchAccs(page: Int, pageSize: Int, type: Int): Result<List<Acc>> {
        return try {
            val query = BmobQuery<Acc>()
            query.order("-order")
            query.addWhereNotEqualTo("isDeleted", true)
            // type picks the filter: 0 means status 0 alone, 1 to 3 add a matching vocalType to
            // status 0, 4 means status 1, and any other value adds neither filter.
            if (type == 0) {
                query.addWhereEqualTo("status", 0)
            } else if (type == 1) {
                query.addWhereEqualTo("vocalType", 1)
                query.addWhereEqualTo("status", 0)
            } else if (type == 2) {
                query.addWhereEqualTo("vocalType", 2)
                query.addWhereEqualTo("status", 0)
            } else if (type == 3) {
                query.addWhereEqualTo("vocalType", 3)
                query.addWhereEqualTo("status", 0)
            } else if (type == 4) {
                query.addWhereEqualTo("status", 1)
            }
            // Only the listed columns are fetched, so other fields of the returned Acc objects are
            // not loaded.
            query.addQueryKeys("objectId,avatar,title,status,vocal,duration,order")
            query.setLimit(pageSize)
            // page is zero-based here: with pageSize 20, page 0 skips 0 rows and page 2 skips 40.
            query.setSkip(page * pageSize)
            val iterable = withTimeoutOrNull(15000L) { query.awaitFindObjects() } ?: throw TimeoutException("Bmob query timed out")
            for (acc in iterable) {
                cleanText(acc)
            }
            Result.success(iterable)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun searchAccs(keyword: String, page: Int, pageSize: Int): Result<List<Acc>> {
        return try {
            val query = BmobQuery<Acc>()
            // The keyword has its punctuation stripped and goes through decryptIfNeeded before the
            // substring match on title.
            query.addWhereContains("title", ChineseText.decryptIfNeeded(stripPunctuation(keyword)))
            query.addWhereEqualTo("isDeleted", false)
            // Unlike fetchAccs, page is one-based here: page 1 skips 0 rows, and page 3 with
            // pageSize 10 skips 20.
            query.setSkip((page - 1) * pageSize)
            query.setLimit(pageSize)
            query.order("-order")
            query.addQueryKeys("objectId,avatar,title,duration")
            val iterable = withTimeoutOrNull(15000L) { query.awaitFindObjects() } ?: throw TimeoutException("Bmob query timed out")
            for (acc in iterable) {
                cleanText(acc)
            }
            Result.success(iterable)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
