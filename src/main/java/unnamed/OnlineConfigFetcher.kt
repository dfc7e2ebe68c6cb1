/*
 * Queries Bmob for the OnlineConfig with the highest sortOrder that is not deleted and targets
 * android. It returns null when no row matches.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OnlineConfig
import com.telnovan.huangmei.data.repository.OnlineConfigBmobRepositoryFetchOnlineConfigInlinedAwaitFindObjectsClosure
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

class OnlineConfigFetcher {

    @Throws(TimeoutException::class)
    suspend fun fetchFirstOnlineConfig(): OnlineConfig? {
        val query = BmobQuery<OnlineConfig>()
        // The leading minus sorts descending, so with limit 1 only the top entry is returned.
        query.order("-sortOrder")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(1)
        query.addWhereEqualTo("platform", "android")

        val result = withTimeoutOrNull(
            15000L,
            OnlineConfigBmobRepositoryFetchOnlineConfigInlinedAwaitFindObjectsClosure(query)
        )
        // A null result, as after 15 seconds without a reply, raises TimeoutException. An empty
        // list instead yields null.
        val list = result ?: throw TimeoutException("Bmob query timed out")
        return list.firstOrNull()
    }
}
