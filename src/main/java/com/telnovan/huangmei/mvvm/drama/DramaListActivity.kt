/*
 * Shows a paged list of dramas fetched with a Bmob query inside a pull-to-refresh RecyclerView.
 * onCreate wires the views and starts the first load. Pull-to-refresh resets page to zero, the
 * adapter's load-more callback advances it, and both then call loadDramas. loadDramas reads page
 * to compute the skip, and its callback fills the dramas list that the adapter shares, clearing it
 * first only when page is zero. Tapping an item opens DramaDetailActivity with that drama's name.
 */
package com.telnovan.huangmei.mvvm.drama

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.toDisplayText
import com.telnovan.huangmei.views.XSwipeRefreshLayout

class DramaListActivity : BaseActivity() {
    companion object {
        fun start(ctx: Activity) {
            ctx.startActivity(Intent(ctx, DramaListActivity::class.java))
        }
    }

    private lateinit var rv: RecyclerView
    lateinit var adapter: SimpleBrvahAdapter
    /**
     * Zero-based page index that only resetAndLoad and loadNextPage change; loadDramas reads it
     * both for the skip and to decide whether to clear the list.
     */
    var page = 0
        private set
    /**
     * Handed to the adapter in onCreate, so it is mutated in place and never reassigned.
     */
    val dramas = arrayListOf<Drama>()
    val pageSize = 20

    val refresh by lazy {
        findViewById<XSwipeRefreshLayout>(R.id.refresh)
    }

    private fun loadDramas() {
        val query = BmobQuery<Drama>()
        query.setLimit(pageSize)
        // Skips whole earlier pages, so page 2 with pageSize 20 skips 40 rows and asks for rows 41
        // to 60.
        query.setSkip(page * pageSize)
        // The leading minus sorts by the order column in descending order.
        query.order("-order")
        query.addWhereEqualTo("isDeleted", false)
        query.findObjects(object : FindListener<Drama>() {
            override fun done(poles: MutableList<Drama>?, e: BmobException?) {
                // An error or an empty result leaves the list untouched, and the refresh spinner
                // is turned off whatever the result.
                refresh.isRefreshing = false
                if (e == null && poles != null && poles.isNotEmpty()) {
                    adapter.loadMoreComplete()
                    if (page == 0) {
                        dramas.clear()
                    }
                    // Each fetched Drama has its name wrapped in 《 》 before it is stored, and
                    // onItemClick strips these marks off again.
                    dramas.addAll(poles.map { it.apply { name = "《${it.name.toDisplayText()}》" } })
                }
                adapter.notifyDataSetChanged()
                if (poles != null) {
                    // A short page ends paging, for example 13 results against a pageSize of 20;
                    // an empty result with no error also counts as short.
                    if (poles.size < pageSize) {
                        adapter.loadMoreEnd()
                    }
                }
                if (e != null) {
                    adapter.loadMoreFail()
                }
            }
        })
    }

    private fun resetAndLoad() {
        page = 0
        loadDramas()
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.activity_drama_list)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        transparentStatusBarFullScreen(true)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.classic_drama)
        DesignUtil.setProgressOffset(refresh, 250, 450)
        refresh.setOnRefreshListener { resetAndLoad() }
        rv = findViewById<RecyclerView>(R.id.rv)
        ToolbarRoller().attach(findViewById<View>(R.id.toolbar), rv)
        adapter = SimpleBrvahAdapter(R.layout.item_drama, dramas)
        rv.layoutManager = LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false)
        rv.adapter = adapter
        rv.hasFixedSize()
        adapter.openLoadAnimation(SlideInBottomAnimation())
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        refresh.isRefreshing = true
        loadDramas()
        // The load-more listener is bound to rv only after the first load has already been started
        // above.
        adapter.setOnLoadMoreListener({ loadNextPage() }, rv)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val name = dramas[i].name
        name?:return
        DramaDetailActivity.start(ctx, name.replace("《","").replace("》",""))
    }

    private fun loadNextPage() {
        page++
        loadDramas()
    }

}
