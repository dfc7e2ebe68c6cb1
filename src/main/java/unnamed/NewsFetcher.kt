/*
 * Each query runs inside runCatching, so Bmob errors and the timeout reach the caller as a failed
 * Result instead of being thrown.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/**
 * 新闻数据拉取器
 * 
 * 封装 Bmob 查询、分页与过滤（flag、title 非空）。
 */
class NewsFetcher {

    /**
     * 拉取新闻列表，仅保留 flag 为 0 且标题非空的条目。
     */
    suspend fun fetchNews(page: Int, limit: Int): Result<List<HmNews>> = runCatching {
        // Pages are 1-based: page 3 with limit 10 skips 20 rows, and page 1 skips none.
        val query = BmobQuery<HmNews>()
            .addWhereNotEqualTo("isDeleted", true)
            .addWhereEqualTo("flag", 0)
            .setLimit(limit)
            .setSkip((page - 1) * limit)
            .order("-updatedAt")
            
        // 超过 15 秒未返回则抛出超时异常
        val data = withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
            
        // Checks flag again on the client and drops entries whose title is empty.
        val filtered = data.filter { it.flag == 0 && it.title.length > 0 }
        // The return value of cleanText is ignored, so the returned list holds the same objects.
        filtered.forEach { cleanText(it) }
        filtered
    }

    /**
     * 按关键字搜索资讯。
     */
    suspend fun searchNews(keyword: String, page: Int, limit: Int): Result<List<HmNews>> = runCatching {
        val query = BmobQuery<HmNews>()
        // Either the title or the keyword field containing the keyword is a match, and the
        // isDeleted and flag conditions below also apply.
        query.or(
                mutableListOf(
                    BmobQuery<HmNews>().addWhereContains("title", keyword),
                    BmobQuery<HmNews>().addWhereContains("keyword", keyword)
                )
            )
            .addWhereEqualTo("isDeleted", false)
            .addWhereEqualTo("flag", 0)
            .setLimit(limit)
            .setSkip((page - 1) * limit)
            .order("-timeStamp")
        
        val data = withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
            
        // Unlike fetchNews, search results get no client-side flag or title filter.
        data.forEach { cleanText(it) }
        data
    }
}
