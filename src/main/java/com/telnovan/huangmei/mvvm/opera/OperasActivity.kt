/*
 * Shows a paged list of operas under a horizontal strip of filter tags. Choosing a tag, an artist,
 * a genre or a vt option clears the other filters and restarts paging. OperasViewModel owns the
 * lists that every adapter here wraps: operas, tags, artists, genres and filterOptions. The
 * activity changes those lists and the view model's filter fields, then calls reset(). The view
 * model's loading flag drives the refresh spinner and the load-more state. Artists come from a
 * local cache or a Bmob query; genres come from Paper storage or bundled defaults, then from Bmob.
 */
package com.telnovan.huangmei.mvvm.opera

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
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.genre.Genre
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.mvvm.xmly.XMLYAlbumListActivity
import com.telnovan.huangmei.tool.CacheManager
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.getDisplayDensity
import com.telnovan.huangmei.utils.getScreenWidth
import com.telnovan.huangmei.utils.isYueInGroupC
import com.telnovan.huangmei.utils.isYueInMainGroup
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.views.XSwipeRefreshLayout
import com.telnovan.huangmei.views.flowlayout.FlowLayout
import com.telnovan.huangmei.views.sib.ArtistOnPickListener
import com.telnovan.huangmei.views.sib.ArtistPicker
import io.paperdb.Paper

/**
 * Each handler here follows the same order: change the view model's filter state, notify the
 * affected adapters, re-enable load-more, then call viewModel.reset().
 */
class OperasActivity : BaseActivity() {
    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun launch(ctx: Context) =
            ctx.startActivity(Intent(ctx, OperasActivity::class.java))
    }

    /**
     * Toolbar item clicks go to handleMenuItem, which reports every click as handled.
     */
    private val menuClickListener = Toolbar.OnMenuItemClickListener { handleMenuItem(it) }
    private var typeItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, i ->
        handleTypeTagClick(baseQuickAdapter, view, i)
    }
    private lateinit var llTop: LinearLayout
    private lateinit var refresh: XSwipeRefreshLayout
    private lateinit var rlArtist: ScrollView
    private lateinit var rvOperaTags: RecyclerView
    private lateinit var rvOperas: RecyclerView
    private lateinit var tflArtist: com.telnovan.huangmei.views.flowlayout.TagFlowLayout
    /**
     * Created once in onCreate; every adapter below wraps one of its lists directly rather than a
     * copy of it.
     */
    lateinit var viewModel: OperasViewModel
    lateinit var adapter: SimpleBrvahAdapter
    private lateinit var typeAdapter: SimpleBrvahAdapter
    private lateinit var artistAdapter: com.telnovan.huangmei.views.flowlayout.TagAdapter<SimpleTag>
    /**
     * The genre dialog and its two related fields are assigned only in setupGenreDialog, which
     * runs only when isYueInMainGroup() is true; reading them otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var genreDialog: Dialog
    private lateinit var gRv: RecyclerView
    lateinit var gAdapter: SimpleBrvahAdapter
    /**
     * The vt dialog and its two related fields are assigned only in setupVtDialog, which runs only
     * when isYueInGroupC() is true.
     */
    private lateinit var vtDialog: Dialog
    private lateinit var vRv: RecyclerView
    lateinit var vAdapter: SimpleBrvahAdapter

    /**
     * Stays uninitialized until the cache read or the Bmob callback assigns it; showArtistPicker
     * checks isInitialized before using it.
     */
    private lateinit var allArtists: MutableList<Artist>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        setContentView(R.layout.activity_operas)
        llTop = findViewById(R.id.ll_top)
        refresh = findViewById(R.id.refresh)
        rlArtist = findViewById(R.id.rl_artist)
        rvOperaTags = findViewById(R.id.rv_opera_tags)
        rvOperas = findViewById(R.id.rv_operas)
        tflArtist = findViewById(R.id.tfl_artist)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuClickListener)
        title = getString(R.string.opera_selection)
        DesignUtil.setRefreshStyle(refresh, 250, 450)
        viewModel = OperasViewModel()
        // When loading turns on for page 0, the spinner shows; later pages rely on the adapter's
        // own footer. When loading turns off, the spinner hides and load-more either completes or
        // is switched off. For example, once hasMore() is false, the list stops asking for more
        // pages until a handler re-enables load-more.
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    if (viewModel.page == 0) {
                        refresh.isRefreshing = true
                    }
                } else {
                    refresh.isRefreshing = false
                    if (viewModel.hasMore()) {
                        adapter.loadMoreComplete()
                    } else {
                        adapter.setEnableLoadMore(false)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Wraps viewModel.operas itself, so the view model's changes appear once
        // notifyDataSetChanged runs.
        adapter = SimpleBrvahAdapter(R.layout.item_opera_res_long, viewModel.operas)
        adapter.context = mContext
        adapter.openLoadAnimation(SlideInBottomAnimation())
        with(rvOperas) {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            adapter = this@OperasActivity.adapter
        }
        refresh.setOnRefreshListener { onRefresh() }
        adapter.setOnLoadMoreListener(
            { loadMoreOperas() },
            rvOperas
        )
        rvOperas.addOnItemTouchListener(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Index i is taken as a position in viewModel.operas, so the adapter must have no
                // header that shifts positions.
                val opera = viewModel.operas[i]
                val container = view.findViewById<View>(R.id.iv_opera)
                // The transition name is the opera's objectId, which lets OperaActivity pair the
                // shared element; a row without iv_opera passes a null view.
                container?.apply { ViewCompat.setTransitionName(this, opera.objectId) }
                OperaActivity.start(mContext, opera.objectId, opera.avatar, container)
            }
        })
        typeAdapter = SimpleBrvahAdapter(R.layout.item_simple_tag, viewModel.tags)
        with(rvOperaTags) {
            adapter = this@OperasActivity.typeAdapter
            typeAdapter.openLoadAnimation(ScaleInAnimation())
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this@OperasActivity.typeAdapter.setOnItemClickListener(typeItemClickListener)
        }
        // First load; it runs after the loading callback and the adapter exist, because the
        // callback calls into the adapter.
        viewModel.reset()
        val roller = ToolbarRoller()
        roller.attach(llTop, rvOperas)
        // The flow layout never marks a tag as selected (isSelected always returns false); checked
        // state lives only in viewModel.artists.
        artistAdapter = object : com.telnovan.huangmei.views.flowlayout.TagAdapter<SimpleTag>(viewModel.artists) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                artist: SimpleTag
            ): View {
                return (layoutInflater.inflate(R.layout.layout_search_keyword, tflArtist, false) as TextView).apply {
                    text = artist.text
                }
            }

            override fun isSelected(position: Int, searchKeyword: SimpleTag?): Boolean {
                return false
            }
        }
        tflArtist.adapter = artistAdapter
        tflArtist.setOnTagClickListener { view, position, parent -> onArtistTagClick(view, position, parent) }
        // "data_artist" is the same key that loadArtists writes, so a cached list skips the
        // network query.
        val list = CacheManager.read2<Artist>("data_artist")
        if (list.isEmpty()) {
            loadArtists()
        } else {
            allArtists = list
        }
        if (isYueInMainGroup()) {
            // loadGenres only starts the query; its callback uses gAdapter, which setupGenreDialog
            // assigns right after.
            loadGenres()
            setupGenreDialog()
        }
        if (isYueInGroupC()) {
            setupVtDialog()
        }
    }

    private fun loadMoreOperas() {
        viewModel.nextPage()
    }

    private fun onRefresh() {
        // Load-more may have been switched off when the last page arrived, so it is turned back on
        // before reloading from page 0.
        adapter.setEnableLoadMore(true)
        viewModel.reset()
    }

    private fun onArtistTagClick(tag: View, position: Int, parent: FlowLayout): Boolean {
        val text = (tag as TextView).text.toString()
        // Artists are matched by display text, so every entry with the same text becomes checked
        // and all others unchecked.
        viewModel.artists.forEach { it.checked = it.text == text }
        artistAdapter.notifyDataChanged()
        rlArtist.visibility = View.GONE
        // resetTags clears every other filter first; the artist tag is then the only checked tag
        // and shows the tapped name plus ▼.
        resetTags()
        viewModel.tags.forEach {
            if (it.field == "artist") {
                it.checked = true
                it.text = text + "▼"
            } else {
                it.checked = false
            }
        }
        typeAdapter.notifyDataSetChanged()
        adapter.setEnableLoadMore(true)
        viewModel.reset()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_opera_collection, menu)
        // Hides the menu's second item by position, so the menu must have at least two items.
        menu.getItem(1).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Every options item, including the home/up arrow, closes the screen.
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    private fun handleMenuItem(it: MenuItem): Boolean {
        // Only the xmly, search and cached items open other screens; any other id closes this one.
        when (it.itemId) {
            R.id.action_xmly -> XMLYAlbumListActivity.intoActivity(mContext, getString(R.string.opera_name))
            R.id.action_search -> SearchActivity.startWithKeyword(mContext)
            R.id.action_cached -> CachedOperasActivity.launch(getCtx())
            else -> finish()
        }
        return true
    }

    private fun handleTypeTagClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // The "all" tag and plain tags reload at once. The artist, genre and vt tags only open a
        // chooser and reload after a choice.
        when (viewModel.tags[i].field) {
            "all" -> {
                resetTags()
                // Index 0 is checked, not i, so this relies on the "all" tag being first in
                // viewModel.tags.
                viewModel.tags[0].checked = true
                viewModel.operas.clear()
                adapter.notifyDataSetChanged()
                adapter.setEnableLoadMore(true)
                viewModel.reset()
            }
            "artist" -> {
                showArtistPicker()
            }
            "genre" -> {
                showGenreDialog()
            }
            "vt" -> {
                showVtDialog()
            }
            else -> {
                if (rlArtist.visibility == View.VISIBLE) {
                    rlArtist.visibility = View.GONE
                }
                // Tapping the tag that is already checked returns early, skipping the reload and
                // the typeAdapter refresh below.
                if (viewModel.tags[i].checked) return
                resetTags()
                viewModel.tags[i].checked = true
                viewModel.operas.clear()
                adapter.notifyDataSetChanged()
                adapter.setEnableLoadMore(true)
                viewModel.reset()
            }
        }
        typeAdapter.notifyDataSetChanged()
    }

    /**
     * Clears every filter: tag checks, the default labels of the artist, genre and vt tags,
     * selectedArtist, genre selection and keyword. Callers then set a single filter and must
     * notify the adapters themselves.
     */
    private fun resetTags() {
        viewModel.tags.forEach {
            it.checked = false
        }
        viewModel.tags.firstOrNull { it.field == "artist" }?.text = "艺术家▼"
        viewModel.selectedArtist = null
        viewModel.genres.forEach { it.selected = false }
        viewModel.tags.firstOrNull { it.field == "genre" }?.text = "流派▼"
        viewModel.tags.firstOrNull { it.field == "vt" }?.text = "声腔▼"
        viewModel.keyword = ""
    }

    private fun loadArtists() {
        // Fetches up to 300 artists ordered by pinyin; on error it returns without assigning
        // allArtists, so the picker keeps showing its toast.
        BmobQuery<Artist>().order("pinyin").setLimit(300).findObjects(object : FindListener<Artist>() {
            override fun done(artists: List<Artist>?, e: BmobException?) {
                if (e != null) {
                    return
                }
                if (artists != null) {
                    allArtists = artists as ArrayList
                }
                // Saves the list under the key onCreate reads, so later launches skip this query.
                CacheManager.write2("data_artist", allArtists)
            }
        })
    }

    private fun loadGenres() {
        // Asks only for genres not marked deleted, highest order first.
        BmobQuery<Genre>()
                .addWhereEqualTo("isDeleted", false)
                .order("-order")
                .findObjects(object : FindListener<Genre>() {
                    override fun done(genres: List<Genre>?, e: BmobException?) {
                        // A null or empty result keeps the cached or bundled list already in
                        // viewModel.genres.
                        if (genres.isNullOrEmpty()) return
                        if (e != null) return
                        // Cleared and refilled in place, because gAdapter wraps this exact list
                        // instance; assigning a new list would leave the dialog stale.
                        viewModel.genres.clear()
                        // Names pass through toChineseIfNeeded before display and storage.
                        genres.onEach { it.name = toChineseIfNeeded(it.name) }.apply { viewModel.genres.addAll(this) }
                        gAdapter.notifyDataSetChanged()
                        runOnUiThread {
                            // Saved under "genres", the key setupGenreDialog reads on the next
                            // launch.
                            Paper.book().write("genres", viewModel.genres)
                        }
                    }
                })
    }

    private fun setupGenreDialog() {
        // Cached genres, or the bundled defaults when none are cached
        Paper.book().read<ArrayList<Genre>>("genres")?.takeIf { it.isNotEmpty() }?.let {
            viewModel.genres = it
        } ?: run {
            viewModel.genres = BizUtil.loadLocalDefaultGenres(getCtx())
        }
        val root = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_genre, null)
        genreDialog = AlertDialog.Builder(getCtx())
                .setView(root)
                .create()
                .apply {
                    val lp = window!!.attributes
                    // Width is the screen width minus 100 dp, and height is 1.5 times the width.
                    // For example, a 1080 px screen at density 3 gives 1080 - 300 = 780 px wide
                    // and 1170 px high.
                    lp.width = (getScreenWidth(this@OperasActivity) - 100 * getDisplayDensity(this@OperasActivity)).toInt()
                    lp.height = (lp.width * 1.5).toInt()
                    window!!.attributes = lp
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    setCancelable(false)
                    setCanceledOnTouchOutside(true)
                }
        root.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { onGenreCancelClick(it) }
        gRv = root.findViewById(R.id.rv_genre)
        // Genres are laid out three per row.
        gRv.layoutManager = GridLayoutManager(getCtx(), 3)
        // Built after viewModel.genres is assigned above, so the adapter wraps the list that
        // loadGenres later refills.
        gAdapter = SimpleBrvahAdapter(R.layout.item_opera_genre, viewModel.genres).apply {
            context = this@OperasActivity
        }
        with(gRv) {
            hasFixedSize()
            adapter = gAdapter
        }
        gAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onGenreItemClick(baseQuickAdapter, view, i)
        }
    }

    private fun onGenreCancelClick(v: View) {
        genreDialog.dismiss()
    }

    private fun onGenreItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        genreDialog.dismiss()
        resetTags()
        // resetTags has just cleared selected on every genre, so only genre i stays selected.
        viewModel.genres[i].selected = true
        viewModel.tags.firstOrNull { it.field == "genre" }?.apply {
            checked = true
            // The genre tag shows the chosen genre's name plus ▼.
            text = viewModel.genres[i].name + "▼"
        }
        typeAdapter.notifyDataSetChanged()
        adapter.setEnableLoadMore(true)
        viewModel.reset()
    }

    fun setupVtDialog() {
        val root = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_vtune, null)
        vtDialog = AlertDialog.Builder(getCtx())
                .setView(root)
                .create()
                .apply {
                    val lp = window!!.attributes
                    lp.width = (getScreenWidth(this@OperasActivity) - 100 * getDisplayDensity(this@OperasActivity)).toInt()
                    lp.height = (lp.width * 1.5).toInt()
                    window!!.attributes = lp
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    setCancelable(false)
                    setCanceledOnTouchOutside(true)
                }
        root.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { dismissVtDialog(it) }
        vRv = root.findViewById(R.id.rv_v_tone)
        vRv.layoutManager = LinearLayoutManager(getCtx(), LinearLayoutManager.VERTICAL, false)
        // Lists the plain strings in viewModel.filterOptions; the chosen string becomes the search
        // keyword.
        vAdapter = SimpleBrvahAdapter(R.layout.item_opera_vt, viewModel.filterOptions)
                .apply { context = this@OperasActivity }
        with(vRv) {
            hasFixedSize()
            adapter = vAdapter
        }
        vAdapter.setOnItemClickListener { baseQuickAdapter, view, i -> onVtItemClick(baseQuickAdapter, view, i) }
    }

    private fun dismissVtDialog(v: View) {
        vtDialog.dismiss()
    }

    private fun onVtItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        vtDialog.dismiss()
        resetTags()
        // Set after resetTags, which blanks keyword, so the chosen option is the only active
        // filter.
        viewModel.keyword = viewModel.filterOptions[i]
        viewModel.tags.firstOrNull { it.field == "vt" }?.apply {
            checked = true
            text = viewModel.filterOptions[i] + "▼"
        }
        typeAdapter.notifyDataSetChanged()
        adapter.setEnableLoadMore(true)
        viewModel.reset()
    }

    fun showArtistPicker() {
        // Guards against allArtists not yet loaded, or loaded empty, by showing a toast instead of
        // the picker.
        if (!this::allArtists.isInitialized || allArtists.isEmpty()) {
            showToast("数据不完整，请稍后重试")
            return
        }

        ArtistPicker.builder(getCtx())
                .multiSelect(true)
                .selected(allArtists.toList())
                .hot(BizUtil.getHotArtists(allArtists))
                .setOnPickListener(object : ArtistOnPickListener {
                    override fun onPick(position: Int, data: Artist?) {
                        data?.let {
                            // resetTags nulls selectedArtist, so the assignment inside the apply
                            // block below is the one that remains. It runs only when an artist tag
                            // exists.
                            viewModel.selectedArtist = data
                            resetTags()
                            viewModel.tags.firstOrNull { it.field == "artist" }?.apply {
                                checked = true
                                text = data.name + "▼"
                                viewModel.selectedArtist = data
                            }
                            typeAdapter.notifyDataSetChanged()
                            adapter.setEnableLoadMore(true)
                            viewModel.reset()
                            // Count the pick against the matching Artist row
                            val artist = allArtists.firstOrNull { it.name == data.name }
                            // Sets the table name, marks searchCount for a Bmob increment, then
                            // hands the row to incrementCount.
                            artist?.tableName="Artist"
                            artist?.increment("searchCount")
                            artist?.let { incrementCount(it, "searchCount") }
                        }
                    }

                    override fun onCancel() {
                        // Cancelling relabels the artist tag with text other than resetTags'
                        // default. It also clears selectedArtist and reloads while leaving the
                        // other filters as they are.
                        viewModel.tags.firstOrNull { it.field == "artist" }?.apply {
                            text = "全部唱段▼"
                        }
                        typeAdapter.notifyDataSetChanged()
                        viewModel.selectedArtist = null
                        adapter.setEnableLoadMore(true)
                        viewModel.reset()
                    }
                })
                .show()
    }

    fun showGenreDialog() {
        // Needs setupGenreDialog to have run, which onCreate does only for the main group.
        genreDialog.show()
    }

    fun showVtDialog() {
        // Needs setupVtDialog to have run, which onCreate does only for group C.
        vtDialog.show()
    }
}
