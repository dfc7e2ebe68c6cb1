/*
 * Requests feed ads and inserts them into a list at fixed intervals. create applies a Builder
 * block, and the slot id falls back to one chosen by the context's type. init makes the TTAdNative
 * only when ads are allowed and the ad manager exists, and sets initialized; loadFeedAds does
 * nothing until then. loadAndInsertAds chains loading, insertAdsIntoList and a full adapter
 * refresh, and destroyAds frees the ads held in a list.
 */
package com.telnovan.huangmei.ads

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.telnovan.huangmei.mvvm.drama.DramasActivity
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SysUtil

/**
 * 信息流广告加载&插入器
 *
 * 特性：
 * - 支持 Context 或 Activity 构造（自动转换）
 * - create() / Builder 统一参数管理
 * - 批量插入（倒序避免重复 shift）
 * - 防边界溢出，自动适应广告数量
 * - 插入后自动调用 adapter.notifyDataSetChanged()
 */
class FeedAdLoader private constructor(
    private val context: Context,
    private val adSlotId: String,
    private val adInterval: Int,
    private val adCount: Int
) {
    /**
     * Assigned only where initialized becomes true; loadFeedAds checks that flag first, because
     * reading an unassigned lateinit throws.
     */
    private lateinit var ttAdNative: TTAdNative
    private var initialized = false

    companion object {

        fun create(
            context: Context, block: Builder.() -> Unit = {}
        ): FeedAdLoader = Builder(context).apply(block).build()
    }

    /**
     * Builder 构建器
     */
    class Builder(private val context: Context) {
        /** 广告位 ID */
        var adSlotId: String? = null

        /** 每多少条插一条广告 */
        var adInterval: Int = 5

        /** 一次性请求广告数量 */
        var adCount: Int = 3

        fun build(): FeedAdLoader {
            // An explicit adSlotId takes priority over the default chosen from the context type.
            val slotId = adSlotId ?: defaultAdSlotId(context)
            return FeedAdLoader(context, slotId, adInterval, adCount)
        }

        fun defaultAdSlotId(ctx: Context): String {
            return when (ctx) {
                is DramasActivity -> AdUtil.resolveSplashCodeId()
                else -> AdUtil.resolveContentCodeId()
            }
        }
    }


    init {
        if (AdUtil.isAdAllowed(context)) {
            // Uses the application context, so the native loader does not hold the Activity passed
            // in.
            TTAdSdk.getAdManager()?.let {
                ttAdNative = it.createAdNative(context.applicationContext)
                initialized = true
            }
        }
    }


    /** 回调接口 */
    interface FeedAdLoadListener {
        fun onAdsLoaded(ads: List<TTFeedAd>)
        fun onError(code: Int, message: String)
    }

    /** 销毁广告资源，防止内存泄漏 */
    fun destroyAds(items: List<Any?>) {
        // Destroys each TTFeedAd entry and leaves other items in place; the list itself is not
        // changed.
        for (item in items) {
            if (item is TTFeedAd) item.destroy()
        }
    }


    /**
     * 将广告批量插入列表（倒序插入）
     */
    fun insertAdsIntoList(
        items: MutableList<Any?>,
        ads: List<TTFeedAd>,
        startIndex: Int = 0
    ): List<Int> {
        // Positions are checked against the size before any insert. With adInterval 5, startIndex
        // 0, 12 items and 3 ads, the candidates are 5, 10 and 15; 15 > 12 stops the loop, so two
        // ads are inserted and [5, 10] is returned.
        val originalSize = items.size
        val positions = ArrayList<Int>()

        // 预计算所有插入位置
        for (i in 1..ads.size) {
            val pos = startIndex + (adInterval * i)
            if (pos <= originalSize) positions.add(pos) else break
        }

        // 限制广告数量，防止越界
        val safeAds = ads.take(positions.size)

        // 倒序插入，避免前面的插入使后面的位置偏移
        positions.zip(safeAds).sortedByDescending { it.first }.forEach { (pos, ad) ->
            items.add(pos, ad)
        }

        SysUtil.logDebug("Inserted ${safeAds.size} ads at positions $positions")
        return positions
    }

    /**
     * 加载广告并自动插入到列表
     */
    fun loadAndInsertAds(
        items: MutableList<Any?>,
        adapter: RecyclerView.Adapter<*>
    ) {
        // Inserts from index 0 with the default start, then refreshes the whole adapter. Errors
        // are only logged.
        loadFeedAds(object : FeedAdLoadListener {
            override fun onAdsLoaded(ads: List<TTFeedAd>) {
                insertAdsIntoList(items, ads)
                adapter.notifyDataSetChanged()
            }

            override fun onError(code: Int, message: String) {
                SysUtil.logDebug("loadFeedAd failed, code: $code, message: $message")
            }
        })
    }

    /**
     * 加载广告（底层方法）
     */
    fun loadFeedAds(listener: FeedAdLoadListener) {
        // Checked again here, so a loader built while ads were allowed stops loading once they are
        // not.
        if (!AdUtil.isAdAllowed(context)) return
        if (!initialized) {
            SysUtil.logDebug("FeedAdLoader not initialized")
            return
        }

        // The ad width is the screen width minus 36dp, and the height is 340dp.
        val feedAdWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dipToPx(context, 36))
        val feedAdHeight = ScreenUtils.dipToPx(context, 340)
        val adSlot = AdSlot.Builder()
            .setCodeId(adSlotId)
            .setImageAcceptedSize(feedAdWidth.toInt(), feedAdHeight)
            .setAdCount(adCount)
            .build()

        ttAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                SysUtil.logDebug("loadFeedAd failed, code: $code, message: $message")
                listener.onError(code, message)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // An empty result reports code -1. If no ad is express with a non-null adView,
                // code -2 is reported; otherwise only those ads go to the listener.
                if (ads.isNullOrEmpty()) {
                    listener.onError(-1, "No ads loaded")
                    return
                }
                SysUtil.logDebug("loadFeedAd success, ads: ${ads.size}")
                SysUtil.logDebug(ads.map { it.imageMode.toString() })
                val validAds = ads.filter { it.mediationManager.isExpress && it.adView != null }
                if (validAds.isEmpty()) {
                    listener.onError(-2, "No valid express ads")
                    return
                }
                listener.onAdsLoaded(validAds)
            }
        })
    }
}
