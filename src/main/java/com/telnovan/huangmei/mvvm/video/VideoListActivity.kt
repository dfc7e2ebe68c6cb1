/*
 * Shows a horizontal row of selectable tags above a paged, vertically scrolling list of videos,
 * both backed by one VideoListViewModel created in onCreate. Tapping a tag rebuilds the video
 * adapter, checks only that tag and asks the view model to refresh. Scrolling to the end of the
 * list asks it for the next page. The view model's loading flag drives the refresh spinner, and
 * when loading ends the callback finishes load-more, decorates the loaded videos and redraws the
 * list. A local broadcast bumps the play count of a matching loaded video, and start opens the
 * screen for all videos or only liked ones.
 */
package com.telnovan.huangmei.mvvm.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bmob.v3.BmobUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.gather.PublishArticleService
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.getClipboardText
import com.telnovan.huangmei.utils.openVideo
import com.telnovan.huangmei.utils.styleRefreshLayout
import com.telnovan.huangmei.views.XSwipeRefreshLayout

class VideoListActivity : BaseActivity() {

    lateinit var videoTypeRecycler: RecyclerView
    lateinit var refreshLayout: XSwipeRefreshLayout
    lateinit var videoRecycler: RecyclerView

    lateinit var videoAdapter: VideoImageAdapter
    lateinit var viewModel: VideoListViewModel
    lateinit var typeAdapter: SimpleBrvahAdapter

    /**
     * Held in a property so initTypeList can pass it to the tag adapter. Each tap creates a fresh
     * VideoImageAdapter over viewModel.videos, with its own animation and load-more hook. Because
     * the loading callback in onCreate reads the videoAdapter field, it drives the new adapter
     * from then on.
     */
    private var itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        videoAdapter = VideoImageAdapter(mContext, viewModel.videos)
        videoRecycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        videoRecycler.adapter = videoAdapter
        videoAdapter.openLoadAnimation(SlideInBottomAnimation())
        videoAdapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, videoRecycler)

        // Keeps exactly one tag checked: all are cleared, then the tapped position is checked. The
        // position indexes viewModel.tags directly because that list backs typeAdapter.
        viewModel.tags.forEach { it.isChecked = false }
        viewModel.tags[position].isChecked = true
        typeAdapter.notifyDataSetChanged()

        // Called last, so the new adapter and the selection are in place before loading results
        // arrive through the loading callback.
        viewModel.refresh()
    }

    private fun initTypeList() {
        typeAdapter = SimpleBrvahAdapter(R.layout.item_simple_tag, viewModel.tags)
        videoTypeRecycler.adapter = typeAdapter
        typeAdapter.openLoadAnimation(ScaleInAnimation())
        videoTypeRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        typeAdapter.setOnItemClickListener(itemClickListener)

        // Long press publishes a supported video link from the clipboard under the pressed tag
        typeAdapter.setOnItemLongClickListener { adapter, view, position ->
            val url = getClipboardText(mContext)
            // An empty clipboard falls straight through to the toast.
            if (url.isNotEmpty()) {
                // The text must start with one of two page prefixes or contain one of the listed
                // fragments. Only then is it published with the pressed tag's id; for example, a
                // long press on position 2 uses viewModel.tags[2].id.
                if (url.startsWith("http://mp.weixin.qq.com")
                        || url.startsWith("https://mp.weixin.qq.com")
                        || url.contains(".miaopai.com")
                        || url.contains("www.pear")
                        || url.contains("youju.sohu.com")
                        || url.contains("douyin")
                        || url.contains("haokan")) {
                    PublishArticleService.publish(mContext, url, viewModel.tags[position].id)
                    return@setOnItemLongClickListener true
                }
            }
            // Any other clipboard text just shows a toast. Both branches return true, so the long
            // press is always consumed.
            ToastUtil.showShortOnMain(mContext, "我家~住在~大桥头~~起名叫做王小~六~~")
            return@setOnItemLongClickListener true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. The lines after it then make the navigation bar translucent
        // and the status bar transparent.
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = ContextCompat.getColor(this.mContext, R.color.transparent)

        setContentView(R.layout.activity_video_list)
        videoTypeRecycler = findViewById(R.id.rv_video_type)
        refreshLayout = findViewById(R.id.refresh)
        videoRecycler = findViewById(R.id.rv_video)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel = VideoListViewModel()

        viewModel.isLikedOnly = intent.getBooleanExtra(KEY_IS_LIKED_ONLY, false)
        viewModel.user = BmobUser.getCurrentUser(User::class.java)
        // Users with a level above 9 get one extra tag with id -1 appended before initTypeList
        // binds the list, so it appears in the row from the start.
        if (viewModel.user != null && viewModel.user!!.level > 9) {
            viewModel.tags.add(SimpleTag("?", -1, "", 0, false))
        }

        title = if (!intent.getBooleanExtra(KEY_IS_LIKED_ONLY, false)) {
            getString(R.string.video)
        } else {
            getString(R.string.video_liked)
        }

        // Must follow the view model's creation and any tag additions, since the tag adapter binds
        // viewModel.tags directly.
        initTypeList()

        // Same setup as in itemClickListener; load-more asks the view model for the next page when
        // the list reaches its end.
        videoAdapter = VideoImageAdapter(mContext, viewModel.videos)
        videoRecycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        videoRecycler.adapter = videoAdapter
        videoAdapter.openLoadAnimation(SlideInBottomAnimation())
        videoAdapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, videoRecycler)

        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // True shows the spinner; false ends both the refresh and the load-more in one
                // place.
                if (viewModel.loading.get()) {
                    refreshLayout.isRefreshing = true
                } else {
                    refreshLayout.isRefreshing = false
                    videoAdapter.loadMoreComplete()
                    viewModel.videos.forEach {
                        // Videos with vType 12 get their tags rebuilt as a fixed first tag
                        // followed by tags that BizUtil derives from the title. The old value is
                        // not read, so repeating this on every load gives the same result.
                        if (it.vType == 12) {
                            it.tags = "黄梅戏展演周," + BizUtil.buildTitleTags(it.title)
                        }
                    }

                    videoAdapter.notifyDataSetChanged()

                    // Once the view model reports no more pages, load-more is put into its end
                    // state. Pull-to-refresh sets hasMore back to true.
                    if (!viewModel.hasMore) {
                        videoAdapter.loadMoreEnd()
                    }
                }
            }
        })

        // The click handler sits on the RecyclerView rather than the adapter, so it survives
        // adapter swaps. The position indexes viewModel.videos.
        videoRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                openVideo(this@VideoListActivity, viewModel.videos[position], view)
            }
        })

        styleRefreshLayout(refreshLayout, 3000, 400)

        refreshLayout.setOnRefreshListener {
            viewModel.hasMore = true
            viewModel.refresh()
        }

        val roller = ToolbarRoller()
        roller.attach(findViewById(R.id.ll_top), videoRecycler)

        // Shows the spinner immediately, before the first refresh changes the loading flag.
        refreshLayout.isRefreshing = true

        // On first launch, preselect the tag with id 1
        if (SharedPreferencesUtil.getBooleanWithDefault("video_first", true)){
            viewModel.tags.forEach { it.isChecked = false }
            viewModel.tags.find { it.id == 1 }!!.isChecked = true
            typeAdapter.notifyDataSetChanged()
            SharedPreferencesUtil.putBoolean2("video_first", false)
        }

        viewModel.refresh()

        // Registered here and removed in onDestroy, so play-count updates arrive only while this
        // activity exists.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(playCountReceiver, IntentFilter("notify_play_count_changed"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video, menu)
        // In liked-only mode the first menu item is hidden.
        if (viewModel.isLikedOnly) {
            menu.getItem(0).isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(playCountReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                // Viewing liked videos needs a signed-in user; otherwise a toast and the login
                // screen are shown. Signed-in users get a new instance of this activity in
                // liked-only mode.
                if (BmobUser.getCurrentUser(User::class.java) == null) {
                    ToastUtil.showShortOnMain(mContext, "登录后可查看您点过赞的视频")
                    openLogin()
                } else {
                    start(mContext, true)
                }
                true
            }
            R.id.action_search -> {
                SearchActivity.start(mContext)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private var playCountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (action.equals("notify_play_count_changed")) {
                val o = intent?.getSerializableExtra("video_info")
                // Extras that are not HmVideo are ignored. The match uses contains and indexOf, so
                // it relies on HmVideo equality. A match increments that item's playedCount by
                // one.
                if (o is HmVideo) {
                    if (viewModel.videos.contains(o)) {
                        viewModel.videos[viewModel.videos.indexOf(o)].playedCount += 1
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_IS_LIKED_ONLY = "show_mine"
        fun start(ctx: Context, showMine: Boolean = false) {
            // Omitting the extra when showMine is false has the same effect as passing false,
            // because the reader in onCreate defaults to false.
            if (showMine) {
                val intent = Intent(ctx, VideoListActivity::class.java)
                intent.putExtra(KEY_IS_LIKED_ONLY, showMine)
                ctx.startActivity(intent)
            } else {
                ctx.startActivity(Intent(ctx, VideoListActivity::class.java))
            }
        }
    }
}
