package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * The Compose lists' feed ads: for each new page, unless ads are withheld (RangeUtils.isVip /
 * isAdFree), it asks the ad SDK for feed ads under [codeId] and puts them into the list at
 * [positions] (those past the end are left out).
 */
class FeedAdLoader(private val activity: Activity, private val codeId: String, private val positions: List<Int>) {

    fun load(items: MutableList<Any?>, page: List<*>) {
        // No ad on a reviewing version or within the user's first day.
        if (RangeUtils.isVip(activity) || RangeUtils.isAdFree()) return
        val slot = AdSlot.Builder().setCodeId(codeId).setAdCount(positions.size).build()
        TTAdSdk.getAdManager().createAdNative(activity.applicationContext).loadFeedAd(slot, object : TTAdNative.FeedAdListener {
            // No fill: the list stays as it is.
            override fun onError(code: Int, message: String) {}

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                positions.zip(ads).forEach { (position, ad) -> if (position <= items.size) items.add(position, ad) }
            }
        })
    }

    companion object {
        /** Destroys the ads held in the list. */
        @JvmStatic
        fun release(items: List<*>) {
            items.filterIsInstance<TTFeedAd>().forEach { it.destroy() }
        }

        @JvmStatic
        fun destroyAds(items: List<*>) = release(items)

        @JvmStatic
        fun loadAds(loader: FeedAdLoader, items: MutableList<Any?>, page: List<*>) = loader.load(items, page)
    }
}
