/*
 * Shows HmPic records from Bmob as a swipeable card stack, with a bottom sheet for details.
 * loadPics fetches up to 20 records that are not deleted and have status 0, oldest updatedAt
 * first. It converts their text fields with toChineseIfNeeded and appends them to pics. pics is
 * the same list the TinderAdapter renders, so the fling callbacks, the like and dislike buttons
 * and each fetch all change what is on screen. The description label follows pics[0] as cards are
 * removed. onCreate also starts a count query whose result is cached in preferences.
 */
package com.telnovan.huangmei.mvvm.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.SQLQueryListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.ui.adapter.TinderAdapter
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toChineseIfNeeded

class ImageSliderActivity : BaseAdActivity() {
    /**
     * Guard flag, set before the request and cleared in its callback, so calls made while a fetch
     * is in flight return at once.
     */
    var loading = false
    /**
     * Same instance handed to TinderAdapter in onCreate, so changes here followed by
     * notifyDataSetChanged are what the card view shows; index 0 is the card whose description is
     * displayed.
     */
    val pics = arrayListOf<HmPic>()
    private var adapter: TinderAdapter? = null
    private lateinit var flingView: SwipeFlingAdapterView
    private var totalPics: Int = 5000

    private fun loadPics() {
        if (loading) return

        val bmobQuery = BmobQuery<HmPic>().apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereEqualTo("status", 0)
            setLimit(20)
            order("updatedAt")
        }
        // Set only once the query is built; the callback clears it on both success and failure.
        loading = true
        bmobQuery.findObjects(object : FindListener<HmPic>() {
            override fun done(l: MutableList<HmPic>?, e: BmobException?) {
                // Runs for every outcome, errors included, so the spinner shown in onCreate is
                // dismissed even when nothing loads.
                hideLoading()
                loading = false
                // On an error or a null list, pics stays unchanged and the adapter is not
                // notified.
                if (l != null && e == null) {
                    l.forEach {
                        // Fields are converted in place before the records join pics, so the
                        // adapter and the label only ever see converted text.
                        it.description = toChineseIfNeeded(it.description)
                        it.artist = toChineseIfNeeded(it.artist)
                        it.artist2 = toChineseIfNeeded(it.artist2)
                    }
                    val list = l.toMutableList()
                    // The label is set only when the first batch lands in an empty list, e.g. 20
                    // records arrive with pics empty, so it shows list[0]; later batches leave the
                    // label alone.
                    if (pics.isEmpty() && list.isNotEmpty()) {
                        findViewById<TextView>(R.id.tv_desc_slider).text = list[0].description
                    }
                    pics.addAll(list)
                    adapter?.notifyDataSetChanged()
                }

            }
        })
    }


    /**
     * Any state other than expanded (collapsed, hidden, settling) leads to expanding. The
     * analytics event is logged only on expansion.
     */
    private fun toggleBottomSheet() {
        BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet)).apply {

            if (this.state == BottomSheetBehavior.STATE_EXPANDED) {
                this.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                this.setState(BottomSheetBehavior.STATE_EXPANDED)
                MobclickAgent.onEvent(ctx, "expand_tinder_detail")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatusBarFullScreen()
        makeNavigetionBarTransparent()
        setContentView(R.layout.activity_image_slider)

        // The bars are made transparent, so the sheet's bottom padding is set to the system bar
        // inset to keep its content clear of the navigation bar; insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.bottom_sheet)) { _, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            findViewById<View>(R.id.bottom_sheet)?.setPadding(0, 0, 0, systemBarInsets.bottom)
            insets
        }
        flingView = findViewById(R.id.fling_view)

        // Created before loadPics runs, so the callback's notifyDataSetChanged reaches a live
        // adapter.
        adapter = TinderAdapter(ctx, pics)
        flingView.adapter = adapter
        flingView.setFlingListener(object : SwipeFlingAdapterView.onFlingListener {
            override fun a(percentage: Float) {
                if (flingView.selectedView != null && flingView.selectedView.findViewById<View>(R.id.iv_hate) != null
                    && flingView.selectedView.findViewById<View>(R.id.iv_like) != null
                ) {
                    flingView.selectedView.run {
                        // The sign of percentage picks the overlay: -0.4 gives iv_hate alpha 0.4
                        // and iv_like 0; 0.7 gives iv_like 0.7 and iv_hate 0.
                        findViewById<View>(R.id.iv_hate).alpha = if (percentage < 0) -percentage else 0f
                        findViewById<View>(R.id.iv_like).alpha = if (percentage > 0) percentage else 0f
                    }
                }
            }

            override fun b(dataObject: Any?) {
                val pic: HmPic? = dataObject as? HmPic
                if (pic != null) {
                    // b adds 3 and d adds 1 to the same likeCount field, so both swipe directions
                    // raise it, by different weights.
                    pic.incrementCount("likeCount", 3)
                }
                MobclickAgent.onEvent(mContext, "do_tinder_swipe", "like")
            }

            override fun c(itemsInAdapter: Int) {
                // Each call asks for more records, which does nothing while loading is set, and
                // shows an interstitial.
                loadPics()
                showInterstitial()
            }

            override fun d(dataObject: Any?) {
                val pic: HmPic? = dataObject as? HmPic
                if (pic != null) {
                    pic.incrementCount("likeCount", 1)
                }
                MobclickAgent.onEvent(mContext, "do_tinder_swipe", "dislike")
            }

            override fun e() {
                // Drops the head card from the shared list. If the list is now empty, the label
                // keeps its last text.
                pics.removeAt(0)
                adapter?.notifyDataSetChanged()
                if (pics.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_desc_slider).text = pics[0].description.toString()
                }
            }
        })
        flingView.setOnItemClickListener { _, _ ->
            toggleBottomSheet()
        }


        findViewById<ImageView>(R.id.iv_like).setOnClickListener {
            if (pics.isNotEmpty()) {
                // Both buttons act only while cards remain; with pics empty they show a toast and
                // finish the activity.
                flingView.topCardListener?.q()
                MobclickAgent.onEvent(mContext, "do_tinder_click", "like")
            } else showToast(getString(R.string.no_data)).also { finish() }

        }
        findViewById<ImageView>(R.id.iv_dislike).setOnClickListener {
            if (pics.isNotEmpty()) {
                flingView.topCardListener?.p()
                MobclickAgent.onEvent(mContext, "do_tinder_click", "dislike")
            } else showToast(getString(R.string.no_data)).also { finish() }

        }
        findViewById<ImageView>(R.id.iv_like).setOnLongClickListener {
            true
        }
        findViewById<ImageView>(R.id.iv_dislike).setOnLongClickListener {
            // A long press on dislike forces a fetch, still subject to the loading guard.
            loadPics()
            true
        }

        // The count is stored only when a result object arrives; errors are ignored.
        BmobQuery<HmPic>().doSQLQuery("select count(objectId) from HmPic where status = 0 and isDeleted = false", object : SQLQueryListener<HmPic?>() {
            override fun done(bmobQueryResult: BmobQueryResult?, e: BmobException?) {
                if (bmobQueryResult != null) {
                    val count = bmobQueryResult.count
                    SharedPreferencesUtil.putInt2("totalPic", count)
                }
            }
        })
        // Read right after starting the async query, so it gets an earlier stored count or the
        // default 100, not this query's answer.
        totalPics = SharedPreferencesUtil.getIntWithDefault("totalPic", 100)
        showLoading()
        loadPics()

    }

    companion object {
        @JvmStatic
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, ImageSliderActivity::class.java))
        }
    }

}
