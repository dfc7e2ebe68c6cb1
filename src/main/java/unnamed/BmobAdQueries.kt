/*
 * Reads and saves ad records through Bmob, giving each outcome as a Result instead of throwing.
 * Both queries share one timeout: a null from withTimeoutOrNull becomes a TimeoutException, which
 * runCatching turns into a failed Result.
 */
package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.repository.AdBmobRepositoryFetchAdsGIAluSLambdaInlinedAwaitFindObjectsClosure2x1
import com.telnovan.huangmei.data.repository.AdBmobRepositoryPublishHomeAdGIAluSLambdaInlinedAwaitFindObjectsClosure4x1
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

private const val BMOB_TIMEOUT_MS = 15000L

class BmobAdQueries {
    suspend fun fetchAds(limit: Int): Result<List<HmAd>> {
        return runCatching {
            val query = BmobQuery<HmAd>()
            // The leading minus sorts by order, highest first.
            query.order("-order")
            query.addWhereNotEqualTo("isDeleted", true)
            query.setLimit(limit)
            val ads = withTimeoutOrNull(BMOB_TIMEOUT_MS) {
                AdBmobRepositoryFetchAdsGIAluSLambdaInlinedAwaitFindObjectsClosure2x1(query).invoke(this)
            } ?: throw TimeoutException("Bmob query timed out")
            ads.forEach { cleanText(it) }
            ads
        }
    }

    suspend fun publishHomeAd(ad: HmAd): Result<String> {
        suspend fun queryPublishOrder(): Int {
            val query = BmobQuery<HmAd>()
            query.setLimit(1)
            query.addWhereEqualTo("location", "home")
            query.order("-order")
            val ads = withTimeoutOrNull(BMOB_TIMEOUT_MS) {
                AdBmobRepositoryPublishHomeAdGIAluSLambdaInlinedAwaitFindObjectsClosure4x1(query).invoke(this)
            } ?: throw TimeoutException("Bmob query timed out")
            // With no home ad yet this gives 0, so the first one saved gets order 2.
            return ads.firstOrNull()?.order ?: 0
        }
        return runCatching {
            // For example, if the top home ad has order 10, the new ad is saved with order 12,
            // above every existing home ad.
            ad.order = queryPublishOrder() + 2
            ad.awaitSave()
        }
    }
}
