/*
 * Shows a paged, slide-in-animated list of focus news entries from Bmob, filtered by a fixed title
 * substring. It also shows a cover image that fades out and a background picture fetched by a
 * separate query. The initial call and the adapter's load-more listener both go through
 * loadFocusNews, which fills the shared items list and sets the footer state. Tapping an entry
 * opens it in WebActivity, bumps its count and stores its objectId under "selectedId", so every
 * item's selected flag is recomputed and later loads can mark it too.
 */
package com.telnovan.huangmei.mvvm.focus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.fadeOutAndHide

class FocusSpecialYfyActivity : BaseActivity() {

    lateinit var rv: RecyclerView
    lateinit var adapter: SimpleBrvahAdapter
    /**
     * Shared with the adapter by reference, so new rows appear by mutating this list and then
     * calling notifyDataSetChanged.
     */
    var items = ArrayList<FocusNews>()
    /**
     * Zero-based page index; the query skips page * pageSize rows, so page 2 skips 40.
     */
    var page = 0
    var pageSize = 20
    /**
     * Compared with each fetched entry's objectId to set its selected flag.
     */
    var selectedId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContentView(R.layout.activity_focus_special_yjy)

        rv = findViewById(R.id.rv)

        loadImageWithOptions(findViewById(R.id.iv_yfy_cover),"http://image.media.example/1657425412.jpg")

        val rlCover = findViewById<View>(R.id.rl_yfy_cover)
        fadeOutAndHide(rlCover)

        adapter = SimpleBrvahAdapter(R.layout.item_focus_yfy, items)
        rv.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        rv.adapter = adapter
        val animations: BaseAnimation = SlideInBottomAnimation()
        adapter.openLoadAnimation(animations)

        // Advances the page before loading; a failed load steps it back so that page is retried.
        adapter.setOnLoadMoreListener({
            page++
            loadFocusNews()
        }, rv)

        adapter.setOnItemClickListener { adapter, view, position ->
            WebActivity.launchIntent(
                ctx,
                items[position].url,
                items[position].title
            )
            items[position].incrementCount()
            selectedId = items[position].objectId
            SharedPreferencesUtil.putString2("selectedId", selectedId)
            for (obj in items) {
                // At most one entry ends up marked, and none if the stored id matches nothing.
                obj.selected = obj.objectId == selectedId
            }
            adapter.notifyDataSetChanged()
        }

        loadFocusNews()

        // Restores the entry last opened so loadFocusNews's callback can mark it.
        selectedId = SharedPreferencesUtil.getString("selectedId")

        loadBackgroundPic()

    }

    private fun loadFocusNews() {
        val bmobQuery = BmobQuery<FocusNews>()
        bmobQuery.addWhereNotEqualTo("isDeleted", true)
        // Only entries not flagged deleted, with status 0 and the title substring, are fetched, in
        // ascending sortOrder.
        bmobQuery.addWhereEqualTo("status", 0)
        bmobQuery.setLimit(pageSize)
        bmobQuery.setSkip(page * pageSize)
        bmobQuery.addWhereContains("title","并非传奇的传奇")
        bmobQuery.order("sortOrder")
        bmobQuery.findObjects(object : FindListener<FocusNews>() {
            override fun done(list: MutableList<FocusNews>?, e: BmobException?) {
                if (e == null) {
                    if (list != null) {
                        // The first page replaces the list so a reload does not duplicate rows,
                        // while later pages append.
                        if (page == 0) items.clear()
                        for (obj in list) {
                            obj.selected = obj.objectId == selectedId
                        }
                        items.addAll(list)
                    }
                }
                // On error the page steps back and the footer shows a retryable failed state.
                if (e != null) {
                    if (page > 0) page--
                    adapter.loadMoreFail()
                } else {
                    adapter.loadMoreComplete()
                    // an empty or partial page means there is nothing more to load
                    if (list == null || list.size == 0 || list.size % pageSize > 0) {
                        // With pageSize 20, a page of 7 rows leaves remainder 7 and ends paging.
                        // Exactly 20 rows leaves 0, so one more request follows, returns empty,
                        // and then ends.
                        adapter.loadMoreEnd()
                    }
                }
                // Runs on both success and failure so the list and footer redraw either way.
                adapter.notifyDataSetChanged()
            }
        })
    }

    fun loadBackgroundPic() {
        val bmobQuery = BmobQuery<HmPic>()
        // Fetches the single earliest-updated, non-deleted picture for a fixed artist.
        bmobQuery.order("updatedAt").setLimit(1)
            .addWhereEqualTo("isDeleted", false)
            .addWhereEqualTo("artist", "严凤英")
            .findObjects(object : FindListener<HmPic>() {
                override fun done(list: MutableList<HmPic>?, e: BmobException?) {
                    // A null list, an empty list or a null url all leave the background view
                    // untouched.
                    val pic = list?.getOrNull(0)?.url
                    if (pic != null) {
                        loadImageWithOptions(findViewById(R.id.iv_yfy_bg), pic)
                        // The picture's count is raised only when its url was actually loaded.
                        list.getOrNull(0)?.incrementCount()
                    }
                }
            })
    }

    companion object {
        /**
         * Opens the screen from any Activity with no extras.
         */
        fun start(context: Activity) {
            val intent = Intent(context, FocusSpecialYfyActivity::class.java)
            context.startActivity(intent)
        }
    }


}
