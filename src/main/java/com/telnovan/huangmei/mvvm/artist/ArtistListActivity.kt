/*
 * Displays a paged artist list loaded from Bmob, topped by a row of filter tags: all, search, and,
 * depending on the isYue* checks, genre, role and special. A tag click either clears the filters,
 * opens the search picker or opens a dialog. A dialog choice resets every filter, sets one genre,
 * role or special value, relabels its tag and calls loadArtists, which turns that state into a
 * BmobQuery and fills the shared artists list. Load-more advances page before loading, and
 * pull-to-refresh sets it back to 1. A separate full list, allArtists, read from CacheManager or
 * fetched, feeds the picker, while genres come from Paper storage or defaults and are refreshed
 * from the server.
 */
package com.telnovan.huangmei.mvvm.artist

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.ArtistWithAdAdapter
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.mvvm.genre.Genre
import com.telnovan.huangmei.tool.CacheManager
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.getDisplayDensity
import com.telnovan.huangmei.utils.getScreenWidth
import com.telnovan.huangmei.utils.isYueInAllGroups
import com.telnovan.huangmei.utils.isYueInGroupB
import com.telnovan.huangmei.utils.isYueInMainGroup
import com.telnovan.huangmei.utils.shouldShowArtistFlower
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.utils.toChineseVariant
import com.telnovan.huangmei.views.sib.ArtistOnPickListener
import com.telnovan.huangmei.views.sib.ArtistPicker
import io.paperdb.Paper

class ArtistListActivity : BaseActivity() {
    private lateinit var operaTagsRv: RecyclerView
    private lateinit var topLayout: LinearLayout
    private lateinit var artistRv: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var artistAdapter: ArtistWithAdAdapter
    private var feedAdLoader: FeedAdLoader? = null
    lateinit var typeAdapter: SimpleBrvahAdapter

    /**
     * Filter chips shown in operaTagsRv. Entries are found by their field key ("all", "search",
     * "genre", "role", "special") rather than by position, because genre, role and special are
     * added only under the isYue* checks, so their indexes shift.
     */
    private var tags: ArrayList<SimpleTag> = ArrayList()

    lateinit var genreAdapter: SimpleBrvahAdapter
    private lateinit var genreRv: RecyclerView
    lateinit var specialAdapter: SimpleBrvahAdapter
    private lateinit var specialRv: RecyclerView
    //将要使用的dialog
    private lateinit var genreDialog: Dialog
    private lateinit var roleDialog: Dialog
    private lateinit var specialDialog: Dialog
    /**
     * Default text of the special tag, which resetFilters puts back after a selection has replaced
     * it with the chosen title.
     */
    private val specialLabel = "⭐"

    // 戏种列表
    var genres: ArrayList<Genre> = ArrayList()
        private set
    // 存放所有数据
    val artists = ArrayList<Artist>()
    /**
     * One-based page number: loadArtists skips (page - 1) * pageSize rows, so page 3 with pageSize
     * 10 skips 20. Load-more increments it, and refresh and resetFilters set it back to 1.
     */
    var page = 1
    val pageSize = 10


    // 缓存所有艺术家数据
    private var allArtists: List<Artist> = emptyList()

    /**
     * Entries of the special dialog. Their titles are converted by toChineseIfNeeded in
     * initDialogs, and the selected title becomes specialFilter as is.
     */
    private var specialTags: ArrayList<SpecialTag> = arrayListOf(
        SpecialTag("梅花奖", R.drawable.ic_ppa),
        SpecialTag("流派宗师", R.drawable.p_master),
        SpecialTag("越剧十姐妹", R.drawable.the10),
        SpecialTag("五朵金花", R.drawable.the5),
        SpecialTag("四大老生", R.drawable.the4_2),
    )
    /**
     * At most one of roleFilter, specialFilter and a selected genre is set after a dialog choice,
     * since every dialog selection calls resetFilters first.
     */
    private var roleFilter: String = ""
    var specialFilter: String = ""
        private set


    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先设置导航栏透明
        transparentNavigationbar()
        setContentView(R.layout.activity_artist_list)
        // 绑定控件
        operaTagsRv = findViewById(R.id.rv_opera_tags)
        topLayout = findViewById(R.id.ll_top)
        artistRv = findViewById(R.id.rv_artist)
        refreshLayout = findViewById(R.id.refresh)

        // 设置状态栏颜色为透明
        window.statusBarColor = ContextCompat.getColor(mContext,R.color.transparent)

        // 设置工具栏
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.artist)


        // 适配刷新控件
        DesignUtil.adaptRefreshLayout(refreshLayout,250,450)
        // top 和 bottom 进行切换
        val toolbarRoller = ToolbarRoller()
        toolbarRoller.attach(topLayout, artistRv)

        // 初始化 adapter 来装数据
        artistAdapter = ArtistWithAdAdapter(artists)
        artistRv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        artistRv.adapter = artistAdapter
        artistRv.hasFixedSize()
        // item 点击事件
        artistAdapter.setOnItemClickListener(object : ArtistWithAdAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Looks the position up in the shared artists list; getOrNull and the Artist check
                // keep a click from opening anything for a position that maps to no Artist.
                val item = artists.getOrNull(position)
                if (item is Artist) {
                    val coverView = itemView.findViewById<ImageView?>(R.id.iv_artist_cover)
                    if (coverView != null) {
                        // The cover transition name is the objectId, or the name when objectId is
                        // null or blank, e.g. an artist with objectId "" animates under its name.
                        val transitionName = item.objectId?.takeIf { it.isNotBlank() } ?: item.name
                        ViewCompat.setTransitionName(coverView, transitionName)
                    }
                    ArtistActivity.start(ctx, item, sharedCover = coverView)
                }
            }
        })

        artistAdapter.setOnLoadMoreListener(object :ArtistWithAdAdapter.OnLoadMoreListener{
            override fun onLoadMore() {
                // page is advanced before the load so loadArtists requests the next slice; this
                // path skips resetFilters, so the current filter stays active.
                page++
                loadNextPage()
            }
        })

        // 初始化广告加载器
        feedAdLoader = FeedAdLoader.create(this)
        // 初始化标签
        initTags()
        // 刷新监听
        refreshLayout.setOnRefreshListener { onRefresh() }
        // Shows the spinner for the first load; the loadArtists callback turns it off whether or
        // not the query failed.
        refreshLayout.isRefreshing=true
        // 初始加载数据
        loadArtists()
        // 初始化dialog
        initDialogs()
        // 取出戏种存在paper里边的数据,然后渲染到RecyclerView

        if(isYueInMainGroup()){
            // The genre tag is added under this same check, and restoreGenres creates genreDialog
            // and genreAdapter, both of which the genre tag click and the fetchGenres callback
            // use.
            fetchGenres()
            restoreGenres()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The flower action exists only when shouldShowArtistFlower holds; true is returned either
        // way, so the menu is still displayed.
        if (shouldShowArtistFlower()) {
            menuInflater.inflate(R.menu.menu_artists, menu)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hands the artists list to the ad loader; on first-page loads insertAds put ads into this
        // same list.
        feedAdLoader?.release(artists)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_flower -> {
                ArtistRatingActivity.start(ctx)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    // 初始化行当和特殊分类的Dialog
    private fun initDialogs() {
        // RoleDialog
        val roleView = LayoutInflater.from(ctx).inflate(R.layout.dlg_role,null)
        roleDialog = AlertDialog.Builder(ctx).setView(roleView).create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        roleDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        roleDialog.setCancelable(false)
        roleDialog.setCanceledOnTouchOutside(true)
        // Dialog 注册点击事件
        val llRole = roleView.findViewById<LinearLayout>(R.id.ll_role)
        // Each child of ll_role passes its own index, so the child order in dlg_role decides the
        // role: 0 生, 1 旦, 2 净, 3 丑, and any further child clears the role.
        for (i in 0 until llRole.childCount) {
            llRole.getChildAt(i).setOnClickListener {
                onRoleClick(i, it)
            }
        }

        // 初始化specialDialog
        val specialView = LayoutInflater.from(ctx).inflate(R.layout.dlg_artist_special,null)
        specialDialog = AlertDialog.Builder(ctx).setView(specialView).create()
        specialDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        specialDialog.setCancelable(false)
        specialDialog.setCanceledOnTouchOutside(true)

        specialRv = specialView.findViewById(R.id.rv_artist_special)
        // Titles are converted once here, before the adapter binds them, and these converted
        // strings are what becomes specialFilter.
        specialTags.forEach { it.title = toChineseIfNeeded(it.title) }
        specialAdapter = SimpleBrvahAdapter(R.layout.item_artist_special,specialTags)
        specialRv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        specialRv.hasFixedSize()
        specialRv.adapter = specialAdapter

        // specialAdapter 注册点击事件
        specialAdapter.setOnItemClickListener { adapter, view, i ->
            onSpecialClick(adapter,view,i)
        }
    }

    // 初始化标签
    private fun initTags() {
        // 准备数据
        tags.add(SimpleTag(getString(R.string.all), 1, "all", 0, true))
        tags.add(SimpleTag(getString(R.string.index), 0, "search", 0, false))
        if (isYueInMainGroup()) {
            tags.add(SimpleTag(getString(R.string.genre), 2, "genre", 0, false))
        }
        if (isYueInGroupB()) {
            tags.add(SimpleTag(getString(R.string.role), 3, "role", 0, false))
        }
        if (isYueInAllGroups()) {
            tags.add(SimpleTag(specialLabel, 4, "special", 0, false))
        }
        typeAdapter = SimpleBrvahAdapter(R.layout.item_simple_tag,tags)
        operaTagsRv.adapter = typeAdapter
        typeAdapter.openLoadAnimation(ScaleInAnimation())
        operaTagsRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)

        // 注册标签点击事件监听
        typeAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onTagClick(baseQuickAdapter, view, i)
        }

    }

    // 搜索艺术家
    private fun openArtistPicker() {
        // The picker needs the full list in allArtists, which is filled only by ensureArtistCache
        // after a page load or by a later fetchArtists reply, so an early tap only shows a toast.
        if (allArtists.isEmpty()) {
            showToast(getString(R.string.data_not_ready_try_later))
            return
        }
        ArtistPicker.with(ctx)
            .setCancelable(true)
            .setArtists(allArtists)
            .setIndexes(BizUtil.getArtistIndexes(allArtists))
            .setOnPickListener(object : ArtistOnPickListener {
                override fun onPick(position: Int, data: Artist?) {
                    data?.let {
                        ArtistActivity.start(ctx, it)
                        // Both the navigation and the searchCount increment run only for a
                        // non-null pick.
                        it.incrementCount("searchCount")
                    }
                }

                override fun onCancel() {
                    // no-op
                }
            })
            .show()
    }

    // 注册点击事件的具体方法
    private fun onRoleClick(index: Int, view: View) {
        onRoleSelected(index)
    }

    private fun loadNextPage() {
        loadArtists()
    }

    private fun ensureArtistCache() {
        // Runs after every page load; once the full list is present it returns at once.
        if (allArtists.isNotEmpty()) return
        loadArtistsFromCache()
    }

    private fun onGenreClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Closes the dialog, clears every filter, marks only this genre, relabels the genre tag
        // with its name, then reloads from page 1, since resetFilters set page to 1.
        genreDialog.dismiss()
        resetFilters()
        genres[i].isSelected = true
        tags.firstOrNull { it.field == "genre" }?.apply {
            isChecked = true
            text = genres[i].name
        }
        typeAdapter.notifyDataSetChanged()
        loadArtists()
    }

    
    private fun onGenreCancel(view: View) {
        genreDialog.dismiss()
    }

    
    private fun onRefresh() {
        // Refresh keeps the active filters and restarts at the first page; the callback then
        // clears artists before adding the new rows.
        page = 1
        loadArtists()
    }

    private fun onTagClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Dispatches on the tag's field rather than its index, because the optional tags change
        // positions.
        when (tags[i].field) {
            "all" -> {
                resetFilters()
                typeAdapter.notifyDataSetChanged()
                loadArtists()
                tags[i].isChecked = true
            }
            "search" -> openArtistPicker()
            "genre" -> genreDialog.show()
            "role" -> roleDialog.show()
            "special" -> specialDialog.show()
            else -> return
        }
    }

    private fun onSpecialClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        onSpecialSelected(i)
    }

    private fun onRoleSelected(index: Int) {
        roleDialog.dismiss()
        resetFilters()
        // Index 1 selects 旦, for which loadArtists also matches 青衣; index 2 selects 净, which also
        // matches 花脸.
        roleFilter = when (index) {
            0 -> "生"
            1 -> "旦"
            2 -> "净"
            3 -> "丑"
            else -> ""
        }
        tags.firstOrNull { it.field == "role" }?.apply {
            text = when (index) {
                0 -> "生角"
                1 -> "旦角"
                2 -> "净角"
                3 -> "丑角"
                else -> ""
            }
            // The tag is marked checked even for an index above 3, in which case roleFilter is
            // empty and the label is blank.
            isChecked = true
        }
        typeAdapter.notifyDataSetChanged()
        loadArtists()
    }

    private fun onSpecialSelected(index: Int) {
        specialDialog.dismiss()
        resetFilters()
        // The filter value is the displayed title, e.g. 流派宗师, which loadArtists shortens to 宗师
        // before its contains match.
        specialFilter = specialTags[index].title
        tags.firstOrNull { it.field == "special" }?.apply {
            text = specialFilter
            isChecked = true
        }
        typeAdapter.notifyDataSetChanged()
        loadArtists()
    }

    private fun resetFilters() {
        // Unchecks every tag and restores the genre, role and special labels, so each caller then
        // checks only its own tag.
        tags.forEach { it.isChecked = false }
        tags.firstOrNull { it.field == "genre" }?.text = getString(R.string.genre)
        tags.firstOrNull { it.field == "role" }?.text = getString(R.string.role)
        tags.firstOrNull { it.field == "special" }?.text = specialLabel
        genres.forEach { it.isSelected = false }
        roleFilter = ""
        specialFilter = ""
        page = 1
        // Clears the adapter's load-more state so a list that reached its end under the old filter
        // can page again.
        artistAdapter.resetLoadMoreState()
    }

    private fun fetchArtists() {
        // Fetches up to 300 artists ordered by pinyin as the full list for the picker, and stores
        // it for other screens under the data_artist cache key.
        BmobQuery<Artist>()
            .order("pinyin")
            .setLimit(300)
            .findObjects(object : FindListener<Artist>() {
                override fun done(artistList: MutableList<Artist>?, e: BmobException?) {
                    // On error nothing is cached and allArtists stays as it was, so the picker
                    // keeps showing the toast until a later attempt succeeds.
                    if (e != null) {
                        return
                    }
                    // A null list without an error keeps the previous allArtists, but the cache is
                    // still written with it.
                    if (artistList != null) {
                        allArtists = artistList
                    }
                    // 给全局使用
                    CacheManager.saveList("data_artist",allArtists)
                }
            })
    }


    private fun loadArtists() {
        if (page == 1) {
            // Returns to the top when starting over, so the new first page is not shown scrolled.
            artistRv.scrollToPosition(0)
        }
        val query = BmobQuery<Artist>()
        // Base query: non-deleted artists, highest order first, one page of pageSize rows.
        query.addWhereEqualTo("isDeleted", false)
        query.order("-order")
        query.setLimit(pageSize)
        query.setSkip((page - 1) * pageSize)

        val selectedGenre = genres.firstOrNull { it.isSelected }
        // Only the genre flagged by onGenreClick filters, by exact equality on its name after
        // toChineseVariant.
        if (selectedGenre != null) {
            query.addWhereEqualTo("genre", toChineseVariant(selectedGenre.name))
        }
        if (roleFilter.isNotBlank()) {
            val normalized = toChineseVariant(roleFilter)
            if (normalized == "旦") {
                // An OR of two contains conditions: role containing 旦 or role containing 青衣.
                val roleQueries = ArrayList<BmobQuery<Artist>>()
                roleQueries.add(BmobQuery<Artist>().addWhereContains("role", "旦"))
                roleQueries.add(BmobQuery<Artist>().addWhereContains("role", "青衣"))
                query.or(roleQueries)
            } else if (normalized == "净") {
                val roleQueries = ArrayList<BmobQuery<Artist>>()
                roleQueries.add(BmobQuery<Artist>().addWhereContains("role", "净"))
                roleQueries.add(BmobQuery<Artist>().addWhereContains("role", "花脸"))
                query.or(roleQueries)
            } else {
                // Other roles, such as 生 and 丑, use a single substring match on role.
                query.addWhereContains("role", toChineseVariant(roleFilter))
            }
        }
        if (specialFilter.isNotBlank()) {
            var normalizedSpecial = specialFilter
            // Maps titles to the keyword matched in special: 白玉兰奖 becomes 白玉兰 and 流派宗师 becomes 宗师;
            // other titles are used as they are, all through a contains condition.
            if (toChineseVariant(normalizedSpecial) == "白玉兰奖") {
                normalizedSpecial = "白玉兰"
            }
            if (toChineseVariant(normalizedSpecial) == "流派宗师") {
                normalizedSpecial = "宗师"
            }
            query.addWhereContains("special", toChineseVariant(normalizedSpecial))
        }

        query.findObjects(object : FindListener<Artist>() {
            override fun done(artistList: MutableList<Artist>?, e: BmobException?) {
                // Stops the refresh spinner on every reply, failures included.
                refreshLayout.isRefreshing = false
                val size = artistList?.size ?: 0
                // A full page means more may follow: 10 rows with pageSize 10 keeps load-more on,
                // while 7 rows, or a failure giving size 0, ends it.
                if (size >= pageSize &&size != 0 ) {
                    artistAdapter.loadMoreComplete()
                } else {
                    artistAdapter.loadMoreEnd()
                }
                if (page == 1) {
                    // The list is cleared only when the reply arrives, so old rows stay visible
                    // while page 1 loads; a failed page-1 query leaves the list empty.
                    artists.clear()
                }
                if (!artistList.isNullOrEmpty() && e == null) {
                    artistList.forEach {
                        // Converts the displayed text fields in place before they join the shared
                        // list.
                        it.name = toChineseIfNeeded(it.name)
                        it.genre = toChineseIfNeeded(it.genre)
                        it.desc = toChineseIfNeeded(it.desc)
                        it.orgName = toChineseIfNeeded(it.orgName)
                    }
                    artists.addAll(artistList)
                }
                // Fills allArtists from the cache or the server after the first load, and does
                // nothing on later loads.
                ensureArtistCache()
                // 只在第一页插入广告
                if (page == 1 && specialFilter.isEmpty()) {
                    // Ads go only into a first page of more than five rows with no special filter.
                    if(artists.size>5){
                        feedAdLoader?.insertAds(artists, artistAdapter)
                    }
                }

                // One full notify covers the clear, the appended rows and any inserted ads.
                artistAdapter.notifyDataSetChanged()
            }
        })
    }
    /**
     * 如果本地数据为空，就从缓存数据里面找一遍，缓存也为空则从服务器拉取
     */
    private fun loadArtistsFromCache() {
        if (allArtists.isNotEmpty()) return
        val cached = CacheManager.readList("data_artist")
        // An empty cache triggers fetchArtists, whose reply fills allArtists later; otherwise the
        // cached list is used with no server request.
        if (cached.isEmpty()) {
            fetchArtists()
        } else {
            allArtists = cached
        }
    }

    private fun fetchGenres() {
        BmobQuery<Genre>()
            .addWhereEqualTo("isDeleted", false)
            .order("-order")
            .findObjects(object : FindListener<Genre>() {
                override fun done(genreList: MutableList<Genre>?, e: BmobException?) {
                    // Server genres replace the list contents only on a non-empty, error-free
                    // reply, and are then saved to Paper under "genres" for restoreGenres on the
                    // next start.
                    if (!genreList.isNullOrEmpty() && e == null) {
                        genres.clear()
                        genres.addAll(genreList)
                        genreAdapter.notifyDataSetChanged()
                        runOnUiThread {
                            Paper.book().write("genres", genres)
                        }
                    }
                }
            })
    }

    /**
     * 从缓存恢复戏种，并初始化戏种对话框
     */
    private fun restoreGenres() {
        // 如果缓存中有，就直接读取缓存，否则用工具类拿默认值渲染一遍
        val cachedGenres = Paper.book().read<ArrayList<Genre>>("genres")
        // Stored genres are used when present; for a missing or empty entry BizUtil's defaults are
        // used. genres is reassigned here, so genreAdapter must be built after this line to wrap
        // the same list.
        genres = if (!cachedGenres.isNullOrEmpty()) {
            cachedGenres
        } else {
            BizUtil.getDefaultGenres(ctx)
        }
        // dialog随着加载
        val genreView = LayoutInflater.from(ctx).inflate(R.layout.dlg_genre,null)
        genreDialog =
            AlertDialog.Builder(ctx).setView(genreView).create()
        /* 获取屏幕像素,然后设置dialog的大小 */
        val lp = genreDialog.window!!.attributes
        // The dialog is 100 dp narrower than the screen and 1.5 times as tall as it is wide, e.g.
        // 1080 px at density 3 gives 780 by 1170 px.
        lp.width = (getScreenWidth(this) - getDisplayDensity(this) * 100).toInt()
        lp.height = (lp.width * 1.5).toInt()
        genreDialog.window!!.attributes = lp
        genreDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        genreDialog.setCancelable(false)
        genreDialog.setCanceledOnTouchOutside(true)
        // 注册取消监听事件
        genreView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { onGenreCancel(it) }
        // 给recyclerview 指定adapter 和 layoutManager
        genreRv = genreView.findViewById(R.id.rv_genre)
        // Three genres per row.
        genreRv.layoutManager = GridLayoutManager(ctx, 3)
        genreAdapter = SimpleBrvahAdapter(R.layout.item_opera_genre, genres)
        genreAdapter.hostContext = this
        genreRv.hasFixedSize()
        genreRv.adapter = genreAdapter
        // 注册监听
        genreAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onGenreClick(baseQuickAdapter, view, i)
        }
    }




    companion object {
        /**
         * Opens the screen with no extras, as onCreate reads none.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ArtistListActivity::class.java))
        }

    }
}
