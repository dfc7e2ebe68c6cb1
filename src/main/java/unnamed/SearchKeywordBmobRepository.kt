/*
 * Reads and writes search keyword records in Bmob, each query bounded by a 15-second timeout.
 * Every outcome is wrapped in a Result instead of thrown. Keywords returned by the lookups are put
 * in a map keyed by text, which the companion object shares across all instances.
 * recordSearchKeyword either creates a record with count 1 or increments the existing record's
 * count.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class SearchKeywordBmobRepository {
    /**
     * 获取热门搜索关键词
     */
    suspend fun fetchHotKeywords(
        limit: Int,
        minCount: Int,
    ): Result<List<SearchKeyword>> =
        try {
            val query = BmobQuery<SearchKeyword>().apply {
                order("-searchCount")
                addWhereNotEqualTo("isDelete", true)
                addWhereGreaterThan("searchCount", minCount)
                setLimit(limit)
            }
            val keywords = withTimeoutOrNull(15_000) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            keywords.forEach { cacheKeyword(it) }
            Result.success(keywords)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * 搜索单个关键词
     */
    suspend fun fetchKeyword(text: String): Result<SearchKeyword?> =
        try {
            val query = BmobQuery<SearchKeyword>().apply {
                order("-searchCount")
                // The text is normalized before matching, whereas recordSearchKeyword matches the
                // raw text.
                addWhereEqualTo("text", text.normalizeKeyword())
                addWhereNotEqualTo("isDelete", true)
                setLimit(1)
            }
            val keywords = withTimeoutOrNull(15_000) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            // Success with null means no record matched.
            val keyword = keywords.firstOrNull()
            keyword?.let { cacheKeyword(it) }
            Result.success(keyword)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * 记录搜索关键词
     */
    suspend fun recordSearchKeyword(text: String): Result<Unit> =
        try {
            val query = BmobQuery<SearchKeyword>().apply {
                addWhereEqualTo("text", text)
                order("-searchCount")
                setLimit(1)
            }
            val keywords = withTimeoutOrNull(15_000) {
                query.awaitFindObjects()
            } ?: throw TimeoutException("Bmob query timed out")

            // New text is saved with count 1 and the current time in milliseconds.
            if (keywords.isEmpty()) {
                SearchKeyword().apply {
                    this.text = text
                    searchCount = 1
                    lastSearchTime = System.currentTimeMillis()
                }.awaitSave()
            } else {
                keywords[0].apply {
                    // An existing record gets searchCount incremented by 1 here.
                    increment("searchCount", 1)
                    // Updates leave lastSearchTime as it was.
                    awaitUpdate()
                }
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /** Keeps the last answer for each keyword text, so its type is known without another query. */
    private fun cacheKeyword(keyword: SearchKeyword) {
        // A later lookup of the same text replaces the earlier entry.
        keywordCache[keyword.text] = keyword
    }

    companion object {
        /**
         * Held in the companion, so every repository instance shares one map, and
         * ConcurrentHashMap allows writes from different threads.
         */
        private val keywordCache = java.util.concurrent.ConcurrentHashMap<String, SearchKeyword>()
    }
}
