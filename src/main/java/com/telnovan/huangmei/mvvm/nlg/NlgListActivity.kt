/*
 * Shows knowledge cards as a swipeable stack backed by knowledgeList, paging them in from Bmob,
 * and keeps swiped cards in historyList for a review dialog. onCreate reads an optional target id,
 * wires the fling listener, then starts the first fetch and loads ads. Each swipe moves the front
 * card from knowledgeList to the head of historyList, and when three cards remain another page is
 * fetched. targetId and skipCount are the paging state that fetchKnowledge reads and updates.
 */
package com.telnovan.huangmei.mvvm.nlg

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.getDisplayDensity
import com.telnovan.huangmei.utils.getScreenWidth
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.wxapi.MinaUtil

class NlgListActivity : BaseAdActivity() {
    internal lateinit var flingView: SwipeFlingAdapterView
    /**
     * Built from knowledgeList; every change to that list in this activity is followed by
     * notifyDataSetChanged.
     */
    lateinit var tinderAdapter: TinderKlgAdapter
    private var historyAdapter: SimpleBrvahAdapter<Knowledge>? = null

    var currentCard: CardView? = null
    val knowledgeList = ArrayList<Knowledge>()
    val historyList = ArrayList<Knowledge>()

    var targetId = ""
    /**
     * Count of records loaded by untargeted fetches, used as the Bmob skip offset so each page
     * continues from the last one; targeted fetches leave it unchanged.
     */
    private var skipCount = 0
    companion object {
        /**
         * Opens the card stack; a non-empty id makes the first fetch look up only that record.
         */
        fun start(ctx: Context, id: String = "") {
            val nlgListInt = Intent(ctx, NlgListActivity::class.java)
            nlgListInt.putExtra("id", id)
            ctx.startActivity(nlgListInt)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nlg_list)
        flingView = findViewById(R.id.fling_view)
        transparentStatusBarFullScreen(true)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.black)

        // A missing or empty extra leaves targetId empty, so the first fetch loads an ordinary
        // page.
        val intent = intent.getStringExtra("id")
        if (!intent.isNullOrEmpty()) {
            targetId = intent
        }

        tinderAdapter = TinderKlgAdapter(getCtx(), knowledgeList)
        flingView.adapter = tinderAdapter
        flingView.setFlingListener(object : SwipeFlingAdapterView.onFlingListener {
            override fun onScroll(scrollProgressPercent: Float) {
                // Tracks the card being dragged; the cast relies on the adapter returning
                // CardViews, which TinderKlgAdapter does.
                currentCard = flingView.selectedView as CardView
            }

            // Increments likeCount on the swiped item; anything that is not a Knowledge is skipped
            // by the safe cast.
            override fun b(dataObject: Any?) {
                (dataObject as? Knowledge)?.run {
                    incrementCount("likeCount")
                }
            }

            // Fetching only at exactly three remaining items requests the next page once as the
            // stack runs low, and an interstitial ad is shown at the same moment.
            override fun onAdapterAboutToEmpty(itemsInAdapter: Int) {
                if (itemsInAdapter == 3) {
                    fetchKnowledge()
                    showInterstitial()
                }
            }

            // Same as b: increments likeCount on the swiped Knowledge.
            override fun d(dataObject: Any?) {
                (dataObject as? Knowledge)?.run {
                    incrementCount("likeCount")
                }
            }

            // The front card goes to index 0 of historyList, so history stays newest first; the
            // count badge and the stack then refresh.
            override fun removeFirstObjectInAdapter() {
                historyList.add(0, knowledgeList.removeAt(0))
                updateLastCount()
                tinderAdapter.notifyDataSetChanged()
            }
        })
        fetchKnowledge()
        loadAd()
        ToastUtil.showShortOnMain(getCtx(), getString(R.string.slide_to_next))
    }

    // query knowledge from Bmob and update adapter
    internal fun fetchKnowledge() {
        // Pages of 20 non-deleted records ordered by updatedAt and offset by skipCount; for
        // example, after two full pages skipCount is 40, so the third query skips 40 records.
        val query = BmobQuery<Knowledge>().addWhereEqualTo("isDeleted", false)
            .setLimit(20).setSkip(skipCount).order("updatedAt")
        val targeted = targetId.isNotBlank()
        // A target id is consumed once: clearing it here makes the next fetch an ordinary page.
        if (targeted) {
            query.addWhereEqualTo("objectId", targetId)
            targetId = ""
        }

        query.findObjects(object : FindListener<Knowledge>() {
            override fun done(list: MutableList<Knowledge>?, e: BmobException?) {
                // A null list leaves the stack unchanged; the exception e is not read.
                list?.run {
                    forEach {
                        // Each fetched card gets a random color, which the adapter uses when the
                        // card has no image.
                        it.backgroundColor = BizUtil.randomColor()
                    }
                    knowledgeList.addAll(list.f())
                    tinderAdapter.notifyDataSetChanged()
                    // Targeted results don't advance the offset, so the single looked-up record
                    // doesn't shift ordinary paging.
                    if (!targeted) {
                        skipCount += size
                    }

                    // A single result, as from a targeted lookup, triggers another fetch; targetId
                    // is already cleared, so that fetch loads an ordinary page behind the card.
                    if (size == 1) {
                        fetchKnowledge()
                    }
                }
            }
        })
    }

    /**
     * Shares the front card, knowledgeList[0], through MinaUtil; does nothing while the stack is
     * empty.
     */
    fun shareNlgMina(view: View) {
        if (knowledgeList.isNotEmpty()) {
            MinaUtil.shareKnowledge(view.context, knowledgeList[0])
        }
    }

    /**
     * Opens a dialog listing swiped cards newest first; with no history it only shows a toast.
     */
    fun showLast(view: View) {
        if (historyList.isEmpty()) {
            showToast(getString(R.string.no_history))
            return
        }

        val nlgView = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_nlg_r, null)
        val dlg = AlertDialog.Builder(getCtx()).setView(nlgView).create()
        dlg.window!!.run {
            val layoutParams = attributes
            // Width is the screen width minus 100dp, and height is 1.5 times the width; a 1080px
            // screen at density 3 gives 780 by 1170.
            layoutParams.width = (getScreenWidth() - 100f * getDisplayDensity()).toInt()
            layoutParams.height = (layoutParams.width * 1.5).toInt()
            attributes = layoutParams
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(true)

        nlgView.findViewById<RecyclerView>(R.id.rv_nlg)?.run {
            layoutManager = LinearLayoutManager(getCtx(), RecyclerView.VERTICAL, false)
            // A new adapter is built each time the dialog opens, from the current historyList.
            historyAdapter = SimpleBrvahAdapter(R.layout.item_nlg_text, historyList)
            adapter = historyAdapter
        }
        nlgView.findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            dlg.dismiss()
        }
        dlg.show()
    }

    /**
     * Shows the history count badge with the size of historyList; called after each swipe.
     */
    internal fun updateLastCount() {
        findViewById<TextView>(R.id.tv_last_count)?.run {
            visibility = View.VISIBLE
            text = historyList.size.toString()
        }
    }
}
