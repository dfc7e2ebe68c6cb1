/*
 * Builds Bmob queries over FocusNews records for paged lists, a home feed, the single newest item
 * and searches, then runs each query with a 15-second limit. Each method wraps the query and the
 * wait in runCatching, so a timeout or a query error comes back as a failed Result instead of
 * being thrown. mapCatching then calls sanitizeFields on every returned item before handing the
 * results back. The methods share no state.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class FocusNewsRepository {

    /**
     * Skip is page * pageSize, so page 2 with pageSize 20 skips 40 records and returns up to 20. A
     * non-blank keyword overrides the tab and matches titles containing it.
     */
    suspend fun fetchFocusNews(
        page: Int,
        pageSize: Int,
        tab: String,
        keyword: String
    ): Result<List<FocusNews>> = runCatching {
        val query = BmobQuery<FocusNews>().apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereEqualTo("status", 0)
            setLimit(pageSize)
            setSkip(page * pageSize)

            if (keyword.isNullOrBlank()) {
                when (tab) {
                    "hot" -> order("-readCount")
                    "latest" -> order("-sortOrder")
                    "cpl" -> {
                        // The cpl tab ORs a title subquery and an albumName subquery into the main
                        // query, then sorts like latest.
                        val queries = listOf(
                            BmobQuery<FocusNews>().addWhereContains("title", ""),
                            BmobQuery<FocusNews>().addWhereContains("albumName", "")
                        )
                        or(queries)
                        order("-sortOrder")
                    }
                    else -> order("-sortOrder")
                }
            } else {
                addWhereContains("title", keyword)
                order("-sortOrder")
            }
        }
        // A null result means the query did not finish within 15 seconds
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
    }.mapCatching { list ->
        list.forEach { it.sanitizeFields() }
        // sanitizeFields changes items in place, and an exception from it also turns the Result
        // into a failure.
        list
    }

    /**
     * Unlike the paged list, this applies no status filter and no skip, so it returns the first
     * limit non-deleted items by descending sortOrder.
     */
    suspend fun fetchHomeFocusNews(limit: Int): Result<List<FocusNews>> = runCatching {
        val query = BmobQuery<FocusNews>().apply {
            order("-sortOrder")
            addWhereNotEqualTo("isDeleted", true)
            setLimit(limit)
        }
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
    }.mapCatching { list ->
        list.forEach { it.sanitizeFields() }
        list
    }

    /**
     * With no matching item, the Result succeeds and holds null.
     */
    suspend fun fetchLatestFocusNews(): Result<FocusNews?> = runCatching {
        val query = BmobQuery<FocusNews>().apply {
            addWhereNotEqualTo("isDeleted", true)
            setLimit(1)
            order("-sortOrder")
        }
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
    }.mapCatching { list ->
        list.firstOrNull()?.apply { sanitizeFields() }
    }

    /**
     * orderField goes straight to order, so a leading minus such as "-readCount" sorts in
     * descending order.
     */
    suspend fun fetchSpecialFocusNews(
        page: Int,
        pageSize: Int,
        keyword: String,
        orderField: String
    ): Result<List<FocusNews>> = runCatching {
        val query = BmobQuery<FocusNews>().apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereEqualTo("status", 0)
            setLimit(pageSize)
            setSkip(page * pageSize)
            addWhereContains("title", keyword)
            order(orderField)
        }
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
    }.mapCatching { list ->
        list.forEach { it.sanitizeFields() }
        list
    }

    /**
     * This method requires isDeleted to equal false, where the others only exclude true.
     */
    suspend fun searchFocusNews(keyword: String, byTitle: Boolean): Result<List<FocusNews>> = runCatching {
        val query = if (byTitle) {
            BmobQuery<FocusNews>().addWhereContains("title", keyword).apply {
                order("-dramaOrder")
            }
        } else {
            val queries = mutableListOf<BmobQuery<FocusNews>>()
            // Each comma-separated part becomes its own albumName subquery, so "a,b" gives two
            // ORed subqueries.
            if (keyword.contains(",")) {
                for (name in keyword.split(",")) {
                    queries.add(BmobQuery<FocusNews>().addWhereContains("albumName", name))
                }
            } else {
                queries.add(BmobQuery<FocusNews>().addWhereContains("albumName", keyword))
            }
            BmobQuery<FocusNews>().or(queries).apply {
                order("-createdAt")
            }
        }.addWhereEqualTo("isDeleted", false)

        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
    }.mapCatching { list ->
        list.forEach { it.sanitizeFields() }
        list
    }
}
