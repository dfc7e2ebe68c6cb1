/*
 * Shows a paged list of dramas with feed ads mixed in, and opens a detail screen or the search
 * screen on demand. onCreate wires the toolbar, list and refresh control, then loads page 0
 * directly. Both swipe-to-refresh and the adapter's load-more callback go through fetchDramas.
 * fetchDramas fills the shared dramas list in place and tells the adapter. The loading flag allows
 * only one fetch at a time, and page records the last page that returned data.
 */
package com.telnovan.huangmei.mvvm.drama

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.bmob.DramaBmobRepository
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.DramaWithAdAdapter
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.SysUtil
import com.telnovan.huangmei.views.XSwipeRefreshLayout

import kotlinx.coroutines.launch

class DramasActivity : BaseActivity() {

    /**
     * The adapter is built over this same list instance, so every change is made in place and
     * followed by a notify call.
     */
    private val dramas = arrayListOf<Drama>()

    private lateinit var adapter: DramaWithAdAdapter


    // region Instantiate views from xml

    private val recyclerView : RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val toolbar : Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val refreshLayout : XSwipeRefreshLayout by lazy { findViewById<XSwipeRefreshLayout>(R.id.refresh) }

    // endregion


    // region Bmob stuff

    val pageSize: Int = 20

    /**
     * Zero-based index of the last page that returned items; load-more asks for page + 1.
     */
    var page: Int = 0

    /**
     * Set while a fetch is running and cleared in its finally block. All reads and writes happen
     * on the main thread used by lifecycleScope.
     */
    private var loading: Boolean = false
    private var cursor: Int? = null

    private lateinit var feedAdLoader: FeedAdLoader

    private val repository = DramaBmobRepository()

    // endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dramas)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        transparentStatusBarFullScreen(true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "剧目大全"
        setupToolbarPadding(toolbar)
        val toolbarRoller = ToolbarRoller()
        toolbarRoller.attach(toolbar, recyclerView)
        feedAdLoader = FeedAdLoader.create(this)
        setupList()
        DesignUtil.setProgressOffset(refreshLayout, 250, 450)
        refreshLayout.setOnRefreshListener { fetchDramas(0) }
        tagContainer.visibility = View.GONE
        // Turns the spinner on by hand, because the first load is started directly rather than by
        // a swipe.
        refreshLayout.isRefreshing = true
        fetchDramas(0)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_search -> SearchActivity.startWithKeyword(mContext)
            }
            // Returns true for every menu item, so each click counts as handled even when it is
            // not the search action.
            true
        }
    }

    fun setupList() {
        adapter = DramaWithAdAdapter(dramas)
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)

        adapter.setOnItemClickListener(object : DramaWithAdAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, view: View) {
                // A position outside the list is ignored instead of throwing.
                val drama = dramas.getOrNull(position) ?: return
                if (drama !is Drama) return
                val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
                // Hands over the cover image as the shared view for the transition into the detail
                // screen.
                DramaDetailActivity.launch(this@DramasActivity, drama = drama, sharedView = ivCover)
            }
        })

        adapter.setOnLoadMoreListener(object : DramaWithAdAdapter.OnLoadMoreListener{
            override fun onLoadMore() {
                // This skips the call while a fetch runs; fetchDramas checks the flag again
                // anyway.
                if (loading) return
                fetchDramas(page + 1)
            }
        })


    }

    private fun fetchDramas(requestedPage: Int) {
        // A refresh made during a running load-more is dropped, not queued.
        if (loading) return
        loading = true
        lifecycleScope.launch {
            try {
                val fetchResult: List<Drama> =
                    repository.fetchDramaList(requestedPage, pageSize, cursor)
                // After the suspend call the activity may be finishing, so views are not touched
                // then. The finally block still clears loading.
                if (isFinishing || isDestroyed) return@launch
                refreshLayout.isRefreshing = false
                if (fetchResult.isNotEmpty()) {
                    // Page 0 replaces the list, while later pages append. Example: page 2 is
                    // loaded and page 3 returns 7 items; they are appended, page becomes 3, and
                    // since 7 < 20 load-more is ended.
                    if (requestedPage == 0) dramas.clear()
                    dramas.addAll(fetchResult)
                    // Ads are added only after a first page with more than five items, so a first
                    // page of 3 dramas gets none.
                    if (requestedPage == 0 && dramas.size > 5) {
                        feedAdLoader.insertAds(dramas, adapter)
                    }
                    adapter.notifyDataSetChanged()
                    // Set only when items arrive, so an empty or failed fetch leaves page
                    // unchanged.
                    page = requestedPage
                    if (fetchResult.size < pageSize) {
                        adapter.loadMoreEnd()
                    }
                } else if (requestedPage == 0) {
                    dramas.clear()
                    adapter.notifyDataSetChanged()
                    adapter.loadMoreEnd()
                    page = 0
                } else {
                    adapter.loadMoreEnd()
                }
            } catch (exc: Throwable) {
                SysUtil.reportError(exc.message.toString())
                if (isFinishing || isDestroyed) return@launch
                refreshLayout.isRefreshing = false
                // A failed later page reports a load-more failure. A failed first page ends
                // load-more and keeps the rows already shown.
                if (requestedPage > 0) {
                    adapter.loadMoreFail()
                } else {
                    adapter.loadMoreEnd()
                }
            } finally {
                loading = false
            }
        }
    }

    private val tag_all: TextView by lazy { findViewById<TextView>(R.id.tag_all) }
    private val tag_big: TextView by lazy { findViewById<TextView>(R.id.tag_36big) }
    private val tag_small: TextView by lazy { findViewById<TextView>(R.id.tag_72small) }
    val tagContainer: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.tag_container) }

    companion object {
        fun start(ctx: Activity) {
            val intent = Intent(ctx, DramasActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_drama_list, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the case where the activity is destroyed before onCreate assigned the ad loader.
        if (::feedAdLoader.isInitialized) {
            feedAdLoader.destroyAds(dramas)
        }
    }


}
