/*
 * Builds and fills the scrolling home screen: one vertical news list whose header view holds
 * horizontal sections for icons, hot keywords, operas, videos, face-merge models, artists, a
 * featured board, shows, ads and a focus banner. Each section has its own backing list shared by
 * reference with its adapter, so a Bmob query callback clears or refills that list in place and
 * then notifies the adapter. loadAll fires every section query at once and each callback updates
 * only its own views, in whatever order the answers arrive. The news list pages through results
 * with page and pageSize, and pull-to-refresh resets page to 1 before reloading. Several sort
 * orders depend on one-time flags kept in SharedPreferences.
 */
package com.telnovan.huangmei.mvvm.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.chad.library.adapter.base.animation.SlideInRightAnimation
import com.ramotion.foldingcell.FoldingCell
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.recordClick
import com.telnovan.huangmei.entity.Board
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmAd
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.framework.HomeBaseFragment
import com.telnovan.huangmei.framework.QiniuUtil
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.framework.cover
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity
import com.telnovan.huangmei.mvvm.board.BoardListActivity
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.image.SearchKeyword
import com.telnovan.huangmei.mvvm.opera.OperasActivity
import com.telnovan.huangmei.mvvm.organization.OrgsActivity
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.mvvm.show.HmShow
import com.telnovan.huangmei.mvvm.show.ShowActivity
import com.telnovan.huangmei.mvvm.show.ShowForecastActivity
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.mvvm.video.VideoImageHomeAdapter
import com.telnovan.huangmei.mvvm.video.VideoListActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.MarqueeViewAdapter
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.ui.adapter.OperaRecyclerHomeAdapter
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.NetworkUtils
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.displayText
import com.telnovan.huangmei.utils.getDrawableId
import com.telnovan.huangmei.utils.isFaceMergeEnabled
import com.telnovan.huangmei.utils.isRestrictedMode
import com.telnovan.huangmei.utils.playVideo
import com.telnovan.huangmei.utils.refreshHomeState
import com.telnovan.huangmei.utils.showObjectMenu
import com.telnovan.huangmei.views.CplMarqueeView
import com.telnovan.huangmei.views.GvpAdapter
import com.telnovan.huangmei.views.RecyclerViewBanner
import com.telnovan.huangmei.views.XSwipeRefreshLayout
import com.telnovan.huangmei.views.gvp.GridViewPager
import com.telnovan.huangmei.wxapi.shouldShowWeChatEntrances

/**
 * Views must be bound in onViewCreated before any load method or onResume runs, because all of
 * them use lateinit views and adapters.
 */
class HomeMainFragment : HomeBaseFragment() {

    /**
     * Root view inflated in onCreateView, kept so other code can reach it.
     */
    lateinit var container: View
    private lateinit var headerView: ViewGroup
    private var foldingCell: FoldingCell? = null
    private lateinit var xsrl: XSwipeRefreshLayout
    private lateinit var rvNews: RecyclerView
    private lateinit var tvSearchHint: TextView // 搜索框提示
    private lateinit var gvp: GridViewPager // 演出
    private lateinit var rvHotKeyword: RecyclerView // 热词
    private lateinit var rvOpera: RecyclerView // 剧目
    private lateinit var rlVideo: RelativeLayout // 视频
    private lateinit var ivAd: ImageView // 广告
    private lateinit var tvAd: TextView // 广告文本
    private lateinit var cardAd: CardView // 广告布局
    private lateinit var cardHotspot: CardView // 热点
    private lateinit var tvBoardTitleBig: TextView // 栏目大标题
    private lateinit var rlBoardTitle: RelativeLayout
    private lateinit var tvBoardDesc: TextView
    private lateinit var ivBoardHeader: ImageView
    private lateinit var rlBoardBig: RelativeLayout // 栏目区域
    private lateinit var ivBoardCover: ImageView // 栏目封面
    private lateinit var rvArtist: RecyclerView
    private lateinit var rlArtistTitle: RelativeLayout // 名家
    private lateinit var rlFacemergeModel: RelativeLayout // 换脸模型
    private lateinit var rvFace: RecyclerView
    private lateinit var rlShow: RelativeLayout // 演出标题
    private lateinit var xmv: CplMarqueeView // 热点文本内容
    private lateinit var rvHomeBoardOpera: RecyclerView // 栏目里的戏曲
    private lateinit var rvVideo: RecyclerView
    private lateinit var rvBanner: RecyclerViewBanner // 焦点图
    private lateinit var rvIcons: RecyclerView

    /**
     * These lists are passed to their adapters by reference, so they are mutated in place rather
     * than replaced. shows is the exception, because loadShows builds a new adapter on every
     * result.
     */
    private var adList: ArrayList<Any> = ArrayList()
    private var focusList: ArrayList<Any> = ArrayList()
    private var artists: ArrayList<Any> = ArrayList()
    private var hotKeywords: ArrayList<Any> = ArrayList()
    private var news: ArrayList<Any> = ArrayList()
    private var operas: ArrayList<Any> = ArrayList()
    private var shows: ArrayList<Any> = ArrayList()
    private var videos: ArrayList<Any> = ArrayList()
    private var faceMerges: ArrayList<Any> = ArrayList()
    /**
     * The board currently shown; loadBoard redraws only when a fetched board is not equal to this
     * one, and board-opera callbacks read it.
     */
    var board: Board? = null

    lateinit var artistAdapter: SimpleBrvahAdapter
    lateinit var boardOperaAdapter: SimpleBrvahAdapter
    lateinit var faceAdapter: SimpleBrvahAdapter
    lateinit var gvpAdapter: GvpAdapter
    lateinit var hotKeywordAdapter: SimpleBrvahAdapter
    private lateinit var iconsAdapter: HomeIconAdapter
    lateinit var newsAdapter: SimpleBrvahAdapter
    lateinit var operaAdapter: OperaRecyclerHomeAdapter
    lateinit var videoAdapter: VideoImageHomeAdapter
    var marqueeAdapter: MarqueeViewAdapter? = null

    /**
     * 1-based news page. It is raised before a load-more request and lowered again if that request
     * returns nothing or fails.
     */
    private var page = 1

    /**
     * With pageSize 8, page 3 skips 16 rows and asks for 8.
     */
    private val pageSize = 8

    /**
     * Reports false when no folding cell was found in the header.
     */
    val isFoldingCellOpen: Boolean
        get() = foldingCell?.i() ?: false

    companion object {
        fun newInstance(): HomeMainFragment {
            return HomeMainFragment()
        }
    }

    /**
     * Icon entries shown in rvIcons. refreshEntrances rewrites this same list so iconsAdapter
     * keeps seeing it.
     */
    private var entrances = ArrayList<HomeEntrance>()
    /**
     * Collects one entry per 9015 error code from the queries; handleError and loadHotKeywords
     * show a toast once it holds more than five, then empty it.
     */
    val errorCount = ArrayList<Any>()

    /**
     * The toolbar starts fully transparent (alpha 0).
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = inflater.inflate(R.layout.fragment_home_main, parent, false)
        val toolbar = container.findViewById<Toolbar>(R.id.toolbar)
        toolbar.alpha = 0f
        return container
    }

    /**
     * xmv is bound in onViewCreated, which runs before onResume, so the marquee can start flipping
     * here and stops again in onPause.
     */
    override fun onResume() {
        super.onResume()
        xmv.startFlipping()
    }

    override fun onPause() {
        super.onPause()
        xmv.stopFlipping()
    }

    /**
     * Sets up the list, header, icons, search box and banner, then wires refresh, paging, clicks
     * and nav hiding, and finally starts the first load if the network is up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        xsrl = view.findViewById(R.id.xsrl)
        rvNews = view.findViewById(R.id.rv_news)
        // Order matters: initNewsList creates newsAdapter, which bindHeaderViews needs to attach
        // the header, and initIcons and initSearchAndBanner use views that bindHeaderViews finds.
        initNewsList()
        bindHeaderViews()
        initIcons()
        initSearchAndBanner()

        // Without a network the spinner is turned off at once and nothing loads. Otherwise page is
        // reset so loadNews clears the old list, and the host activity is told to refresh as well.
        xsrl.setOnRefreshListener {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showToast(mContext, "无可用网络")
                xsrl.isRefreshing = false
                return@setOnRefreshListener
            } else {
                xsrl.isRefreshing = true
            }
            page = 1
            loadAll()
            (activity as HomeActivity).onRefreshHome()
        }

        // Load-more does nothing when offline. Otherwise it moves to the next page, and loadNews
        // appends that page.
        newsAdapter.setOnLoadMoreListener({
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                return@setOnLoadMoreListener
            }
            page++
            loadNews()
        }, rvNews)

        // A non-blank webUrl is preferred over url, and the click is recorded even if both are
        // blank and no page opens.
        newsAdapter.setOnItemClickListener { _, _, position ->
            val news = this@HomeMainFragment.news[position] as HmNews
            if (!news.webUrl.isBlank()) {
                WebActivity.start(mContext, news.webUrl, news.image, news.title, type = 0, objectId = news.objectId)
            } else if (!news.url.isBlank()) {
                WebActivity.start(mContext, news.url, news.image, news.title, type = 0, objectId = news.objectId)
            }
            news.recordClick()
        }

        // Returning true consumes the long press so no click follows.
        newsAdapter.setOnItemLongClickListener { _, _, position ->
            activity?.run { showObjectMenu(this, news[position] as BmobObject) }
            true
        }

        // Scrolling down (dy above 0) hides the host's navigation and scrolling up shows it; dy of
        // 0 leaves it unchanged.
        rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    (activity as? HomeActivity)?.setNavVisible(false)
                } else if (dy < 0) {
                    (activity as? HomeActivity)?.setNavVisible(true)
                }
            }
        })

        // On the first load without a network, a toast is shown and the sections stay empty until
        // a pull-to-refresh.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showToast(mContext, "无可用网络")
            return
        } else {
            xsrl.isRefreshing = true
        }
        loadAll()
    }

    /**
     * Inflates the home header, attaches it to newsAdapter, binds every header view and creates
     * the adapters and click handlers of the header's horizontal sections.
     */
    fun bindHeaderViews() {
        // Inflated with no parent; it is then handed to newsAdapter as a header view.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.home_header, null) as ViewGroup
        newsAdapter.addHeaderView(headerView)

        foldingCell = headerView.findViewById(R.id.foldingcell)
        rvIcons = headerView.findViewById(R.id.rv_icons)
        tvSearchHint = headerView.findViewById(R.id.tv_search_hint_text)
        ivBoardHeader = headerView.findViewById(R.id.iv_board_header)
        tvBoardDesc = headerView.findViewById(R.id.tv_board_desc)
        rvHotKeyword = headerView.findViewById(R.id.rv_hot_keyword)
        rvOpera = headerView.findViewById(R.id.rv_opera)
        rlFacemergeModel = headerView.findViewById(R.id.rl_facemerge_model)
        rlVideo = headerView.findViewById(R.id.rl_video)
        rlArtistTitle = headerView.findViewById(R.id.rl_artist_title)
        cardAd = headerView.findViewById(R.id.card_ad)
        rlBoardTitle = headerView.findViewById(R.id.rl_board_title)
        rlShow = headerView.findViewById(R.id.rl_show)
        cardHotspot = headerView.findViewById(R.id.card_hotspot)
        rvBanner = headerView.findViewById(R.id.rv_banner)
        rvVideo = headerView.findViewById(R.id.rv_video)
        rvFace = headerView.findViewById(R.id.rv_face)
        rvArtist = headerView.findViewById(R.id.rv_artist)
        rvHomeBoardOpera = headerView.findViewById(R.id.rv_home_board_opera)
        ivAd = headerView.findViewById(R.id.iv_ad)
        tvAd = headerView.findViewById(R.id.tv_ad)
        tvBoardTitleBig = headerView.findViewById(R.id.tv_board_title_big)
        rlBoardBig = headerView.findViewById(R.id.rl_board_big)
        ivBoardCover = headerView.findViewById(R.id.iv_board_cover)
        gvp = headerView.findViewById(R.id.gvp)
        xmv = headerView.findViewById(R.id.xmv)

        headerView.findViewById<RelativeLayout>(R.id.rl_news_title).setOnClickListener { SearchActivity.start(mContext) }
        headerView.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            // Searches with the shown hint text, with leading and trailing spaces and control
            // characters trimmed.
            val text = tvSearchHint.text.toString().trim { it <= ' ' }
            SearchActivity.search(mContext, text)
        }

        ivBoardHeader.setOnClickListener {
            foldingCell?.p(false)
        }

        tvBoardDesc.setOnClickListener {
            foldingCell?.p(false)
        }

        // hot keywords
        hotKeywordAdapter = SimpleBrvahAdapter(R.layout.item_home_hot_keyword, hotKeywords)
        rvHotKeyword.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvHotKeyword.adapter = hotKeywordAdapter
        hotKeywordAdapter.openLoadAnimation(SlideInRightAnimation())
        hotKeywordAdapter.setOnItemClickListener { _, _, position ->
            BizUtil.openKeyword(mContext, hotKeywords[position] as SearchKeyword)
        }

        // opera
        rvOpera.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvOpera.hasFixedSize()
        operaAdapter = OperaRecyclerHomeAdapter(this, operas)
        operaAdapter.openLoadAnimation(SlideInRightAnimation())
        rvOpera.adapter = operaAdapter
        operaAdapter.setOnItemClickListener { _, v, position ->
            OperaActivity.start(mContext, (operas[position] as Opera).objectId, (operas[position] as Opera).avatar, v.findViewById(R.id.iv_opera))
        }
        headerView.findViewById<RelativeLayout>(R.id.rl_opera_title).setOnClickListener {
            OperasActivity.start(mContext)
        }

        // Video items open the player with the tapped view, and the video title row opens the full
        // video list.
        videoAdapter = VideoImageHomeAdapter(mContext, videos)
        videoAdapter.openLoadAnimation(ScaleInAnimation())
        rvVideo.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvVideo.adapter = videoAdapter
        rvVideo.setHasFixedSize(true)
        videoAdapter.setOnItemClickListener { _, v, position ->
            playVideo(mContext, videos[position] as HmVideo, v)
        }
        headerView.findViewById<RelativeLayout>(R.id.rl_video).setOnClickListener { VideoListActivity.start(mContext) }

        // face merger
        faceAdapter = SimpleBrvahAdapter(R.layout.item_face_merge_home, faceMerges)
        faceAdapter.openLoadAnimation(ScaleInAnimation())
        rvFace.adapter = faceAdapter
        // A horizontal grid of two rows, so face models fill column by column.
        rvFace.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        // Every face item and the section title open the same screen; the tapped position is
        // ignored.
        faceAdapter.setOnItemClickListener { _, _, _ ->
            FaceOffActivity.start(mContext)
        }
        rlFacemergeModel.setOnClickListener {
            FaceOffActivity.start(mContext)
        }

        // artist
        artistAdapter = SimpleBrvahAdapter(R.layout.item_artist, artists)
        rvArtist.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        artistAdapter.openLoadAnimation(SlideInRightAnimation())
        rvArtist.hasFixedSize()
        rvArtist.adapter = artistAdapter
        artistAdapter.setOnItemClickListener { _, v, position ->
            val artist = artists.getOrNull(position) as Artist? ?: return@setOnItemClickListener

            // Artists whose pinyin contains "/" are the ones that loadAds builds from ads; they
            // open a link instead of the artist screen.
            if (artist.pinyin.contains("/")) {
                BizUtil.openArtistLink(artist, mContext)
                return@setOnItemClickListener
            }

            val ivAvatar = v?.findViewById<View>(R.id.iv_artist_avatar)
            ivAvatar?.let {
                // The shared-element name is the objectId, or the name if objectId is null or
                // blank; for example, objectId "" gives the artist's name.
                val id = artist.objectId?.let {
                    if (it.isBlank()) artist.name else it
                } ?: artist.name
                ViewCompat.setTransitionName(it, id)
            }

            // Falls back to mContext when the fragment is detached from its activity.
            ArtistActivity.start(activity ?: mContext, artist, ivAvatar)
        }

        rlArtistTitle.setOnClickListener {
            activity?.run { ArtistListActivity.start(this) }
        }

        // A long press on the artist title opens the organizations screen instead of the artist
        // list.
        rlArtistTitle.setOnLongClickListener {
            OrgsActivity.start(mContext)
            true
        }
    }

    /**
     * Creates newsAdapter over news; the header added later sits above these rows.
     */
    fun initNewsList() {
        rvNews.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        newsAdapter = SimpleBrvahAdapter(R.layout.item_news_home, news)
        newsAdapter.openLoadAnimation(SlideInBottomAnimation())
        rvNews.setAdapter(newsAdapter)
        rvNews.hasFixedSize()
    }

    /**
     * Sets the search hint from the saved keyword and ties the banner to focusList along with its
     * image and click callbacks.
     */
    fun initSearchAndBanner() {
        val hint = SharedPreferencesUtil.getString("home_search_keyword")
        // A missing keyword keeps the layout's hint, a blank one clears it, and any other is shown
        // after displayText.
        if (hint != null) {
            if (!hint.isBlank()) {
                tvSearchHint.text = hint.displayText
            } else {
                tvSearchHint.text = ""
            }
        }

        // The banner gets focusList itself; loadFocus later refills that list and passes it in
        // again.
        rvBanner.setRvBannerDatas(focusList)
        rvBanner.setOnSwitchRvBannerListener { i, iv -> loadFocusImage(i, iv) }
        rvBanner.setOnRvBannerClickListener { i -> onFocusClick(i) }
    }

    /**
     * Builds the icon row from BizUtil's entrances, resolving local icon names to drawable ids and
     * dropping entrances the current mode or WeChat setting excludes.
     */
    fun initIcons() {
        entrances = BizUtil.getHomeEntrances().apply {
            // Only entries with no id yet and a name that does not start with "http" are resolved
            // by drawable name; "http" names stay as they are.
            forEach { entrance ->
                if (entrance.ic == 0 && !entrance.icName.startsWith("http")) {
                    entrance.ic = getDrawableId(mContext, entrance.icName)
                }
            }
        }

        // Restricted mode drops video, live, novel and csjvideo entrances.
        if (isRestrictedMode(mContext)) {
            entrances.removeAll { isVideoEntrance(it) }
        }

        val fragmentActivity = activity
        // WeChat mini-program entrances are dropped only when an activity is attached and it says
        // not to show them.
        if (fragmentActivity != null && !fragmentActivity.shouldShowWeChatEntrances(true)) {
            entrances.removeAll { isWechatMinaEntrance(it) }
        }

        iconsAdapter = HomeIconAdapter(this, entrances)
        rvIcons.adapter = iconsAdapter
        iconsAdapter.openLoadAnimation(ScaleInAnimation())
        rvIcons.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvIcons.hasFixedSize()
        iconsAdapter.setOnItemClickListener { _, _, position ->
            BizUtil.openTargetUrl(mContext, entrances[position].targetUrl)
        }
    }

    /**
     * Yields null when no folding cell was found.
     */
    fun collapseFoldingCell() = foldingCell?.h(false)

    /**
     * Draws the board's cover, title, description and optional color, and loads its operas when it
     * lists any.
     */
    private fun showBoard(board: Board) {
        ivBoardCover.cover(board.coverImage)
        ivBoardHeader.cover(board.coverImage)
        tvBoardTitleBig.text = board.title.displayText
        tvBoardDesc.text = board.desc.displayText
        // Only a non-empty color starting with "#" is applied; for example, "#AA3300" colors both
        // the board background and the big title.
        if (!TextUtils.isEmpty(board.color) && board.color.startsWith("#")) {
            val color = Color.parseColor(board.color)
            rlBoardBig.setBackgroundColor(color)
            tvBoardTitleBig.setTextColor(color)
        }
        if (!board.operaString.isNullOrEmpty()) {
            loadBoardOperas(board)
        }
        rlBoardTitle.setOnClickListener { BoardListActivity.start(mContext) }
        foldingCell?.setOnClickListener { (it as FoldingCell).p(false) }
    }

    /**
     * Shows one home ad: it hides the card when there is no image, sizes the image, sets title
     * visibility, and wires clicks only when there is a target URL.
     */
    private fun showAd(ad: HmAd) {
        if (ad.image.isNullOrBlank()) {
            cardAd.visibility = View.GONE
        } else {
            cardAd.visibility = View.VISIBLE
            // The default height keeps a 1080:440 ratio over the screen width minus 20dp. With a
            // 1080px width and density 3 this is (1080 - 60) × 440 / 1080, about 415. When the ad
            // gives its own size, 600×300, the height becomes 300 × 1020 / 600 = 510.
            try {
                // 使用宽高比高度
                val h = ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getDensity(mContext) * 20) * 440 / 1080.0f).toInt()
                val params = ivAd.layoutParams
                params.height = if (ad.width > 0 && ad.height > 0) {
                    val h = ad.height * (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getDensity(mContext) * 20) / ad.width
                    h.toInt()
                } else {
                    h
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            ivAd.cover(ad.image.toString())
        }

        // A blank title hides the caption under the ad image.
        if (ad.title.isBlank()) {
            tvAd.visibility = View.GONE
        } else {
            tvAd.visibility = View.VISIBLE
            tvAd.text = ad.title.displayText
        }

        if (ad.targetUrl.isNotEmpty()) {
            cardAd.setOnClickListener {
                BizUtil.openAd(ad, mContext)
                ad.recordClick()
            }
            cardAd.setOnLongClickListener {
                showObjectMenu(mContext, ad)
                // Returning true consumes the long press so no click follows.
                true
            }
        } else {
            // An empty listener replaces any click handler set by an earlier ad that had a target
            // URL.
            cardAd.setOnClickListener { }
        }
    }

    /**
     * Counts 9015 error codes; the sixth one since the last toast shows the toast and restarts the
     * count. A null or other error only triggers the size check.
     */
    private fun handleError(e: BmobException?) {
        if (e != null && e.errorCode == 9015) {
            errorCount.add(9015)
        }
        if (errorCount.size > 5) {
            ToastUtil.showToast(mContext, "服务器故障，工程师紧急修复中，请稍后重试...")
            errorCount.clear()
        }
    }

    /**
     * Loads up to 10 keywords that are not deleted and have more than 10 searches, most-searched
     * first, and replaces the keyword row only when some arrive.
     */
    fun loadHotKeywords() {
        val query = BmobQuery<SearchKeyword>().apply {
            order("-searchCount")
            addWhereNotEqualTo("isDelete", true)
            addWhereGreaterThan("searchCount", 10)
            setLimit(10)
        }
        query.findObjects(object : FindListener<SearchKeyword>() {
            override fun done(keywords: List<SearchKeyword>?, e: BmobException?) {
                if (e == null && keywords != null && !keywords.isEmpty()) {
                    hotKeywords.clear()
                    keywords.forEach { it.text = it.text.displayText }
                    hotKeywords.addAll(keywords)
                    hotKeywordAdapter.notifyDataSetChanged()
                } else if (e != null && e.errorCode == 9015) {
                    // Same counting as handleError, with its own toast text.
                    errorCount.add(9015)
                    if (errorCount.size > 5) {
                        ToastUtil.showToast(mContext, "服务器故障，紧急修复中，请稍后重新打开...")
                        errorCount.clear()
                    }
                }
            }
        })
    }

    /**
     * Fetches one page of news that is not deleted and has flag 0, newest update first; page 1
     * replaces the list and later pages append.
     */
    fun loadNews() {
        val query = BmobQuery<HmNews>().apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereEqualTo("flag", 0)
            setLimit(pageSize)
            setSkip(pageSize * (page - 1))
            order("-updatedAt")
        }
        query.findObjects(object : FindListener<HmNews>() {
            override fun done(t: List<HmNews>?, e: BmobException?) {
                // Rows are kept only when flag is 0 and the title is not empty. Paging stops or
                // continues based on the server row count t.size, not on how many rows were kept.
                if (e == null && t != null && t.size > 0) {
                    if (page == 1) {
                        news.clear()
                    }
                    val safeNews = ArrayList<HmNews>()
                    t.forEach {
                        if (it.flag == 0 && it.title.length > 0) {
                            it.title = it.title.displayText
                            safeNews.add(it)
                        }
                    }
                    news.addAll(safeNews)
                    newsAdapter.notifyDataSetChanged()
                    // A short page ends paging; for example, 5 rows with pageSize 8 gives 5 % 8 =
                    // 5, so loadMoreEnd. A full page of 8 gives 0, so loadMoreComplete.
                    if (t.size == 0 || t.size % pageSize > 0) {
                        newsAdapter.loadMoreEnd()
                    } else {
                        newsAdapter.loadMoreComplete()
                    }
                } else {
                    // An empty or failed later page undoes the increment from load-more: empty
                    // ends paging and an error marks load-more as failed. Page 1 leaves the list
                    // as it was.
                    if (page > 1) {
                        page--
                        if (e == null) newsAdapter.loadMoreEnd() else newsAdapter.loadMoreFail()
                    }
                    handleError(e)
                }
            }
        })
    }

    /**
     * Loads six operas that are not deleted and have url, title and avatar, fetching only the
     * listed keys.
     */
    fun loadOperas() {
        val query = BmobQuery<Opera>()
        // The first call ever sorts by juzhong, then most read, then newest, and clears the flag,
        // so every later call sorts by sortOrder descending.
        if (SharedPreferencesUtil.getBoolean("opera_first_home", true)) {
            query.order("juzhong,-readCount,-createdAt")
            SharedPreferencesUtil.putBoolean("opera_first_home", false)
        } else {
            query.order("-sortOrder,-createdAt")
        }

        query.apply {
            addWhereEqualTo("isDeleted", false)
            setLimit(6)
            addWhereExists("url")
            addWhereExists("title")
            addWhereExists("avatar")
            addQueryKeys("objectId,avatar,title,artist,type,playName,excerpt,epigraph,genre,genre2")
        }

        query.findObjects(object : FindListener<Opera>() {
            override fun done(t: List<Opera>?, e: BmobException?) {
                // Image fix-up and displayText run on all results before they replace the operas
                // list.
                if (e == null && t != null && t.size > 0) {
                    operas.clear()
                    QiniuUtil.fixOperaImages(t)
                    t.forEach {
                        it.title = it.title.displayText
                        it.artist = it.artist.displayText
                        it.genre = it.genre.displayText
                        it.genre2 = it.genre2.displayText
                    }
                    operas.addAll(t)
                    operaAdapter.notifyDataSetChanged()
                } else {
                    handleError(e)
                }
            }
        })
    }

    /**
     * Loads up to four upcoming shows (timeStamp at or after now), soonest first.
     */
    fun loadShows() {
        val query = BmobQuery<HmShow>().apply {
            order("timeStamp")
            addWhereGreaterThanOrEqualTo("timeStamp", System.currentTimeMillis())
            setLimit(4)
            addWhereEqualTo("isDeleted", false)
        }

        query.findObjects(object : FindListener<HmShow>() {
            override fun done(show: List<HmShow>?, e: BmobException?) {
                // The show grid appears only with at least two shows; zero or one result, or an
                // error, hides the grid and its title.
                if (e == null && show != null && show.size != 0 && show.size != 1) {
                    gvp.visibility = View.VISIBLE
                    rlShow.visibility = View.VISIBLE
                    // shows now refers to the result list itself, and a new GvpAdapter is built
                    // around it each time.
                    shows = show as ArrayList<Any>
                    QiniuUtil.fixShowImages(shows as MutableList<HmShow>)
                    gvpAdapter = GvpAdapter(R.layout.item_home_show_gvp, shows)
                    // Two columns share the screen width less 50px; a 1080px screen gives (1080 -
                    // 50) / 2 = 515 each.
                    val width = ((ScreenUtils.getScreenWidth(mContext) - 50.0f) / 2).toInt()
                    gvpAdapter.setItemWidth(width)
                    gvp.setGVPAdapter(gvpAdapter)
                    gvpAdapter.setOnItemClickListener { view, position, _ ->
                        val v = view?.findViewById<View>(R.id.iv_gvp_img)
                        activity?.run { ShowActivity.start(this, (shows[position] as HmShow).objectId, v) }
                        Unit
                    }

                    rlShow.setOnClickListener {
                        ShowForecastActivity.start(mContext)
                    }
                } else {
                    handleError(e)
                    gvp.visibility = View.GONE
                    rlShow.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Loads up to eight videos that are neither deleted nor hidden from the video list; an empty
     * result or an error leaves the section as it was.
     */
    fun loadVideos() {
        val query = BmobQuery<HmVideo>()
        // A stored should_show_videos of 2 limits results to sType "web".
        if (SharedPreferencesUtil.getInt("should_show_videos") == 2) {
            query.addWhereEqualTo("sType", "web")
        }
        // The first call ever sorts by play count and clears the flag; every later call sorts by
        // the order field.
        if (SharedPreferencesUtil.getBoolean("video_first_home", true)) {
            query.order("-playedCount,-createdAt")
            SharedPreferencesUtil.putBoolean("video_first_home", false)
        } else {
            query.order("-order,-createdAt")
        }

        query.apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereNotEqualTo("hideInVideoList", true)
            setLimit(8)
        }

        query.findObjects(object : FindListener<HmVideo>() {
            override fun done(videoList: List<HmVideo>?, e: BmobException?) {
                if (e == null && videoList != null && videoList.size != 0) {
                    rvVideo.visibility = View.VISIBLE
                    rlVideo.visibility = View.VISIBLE
                    videos.clear()
                    videoList.forEach { it.title = it.title.displayText }
                    videos.addAll(videoList)
                    videoAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * One query fetches up to 20 ads, and BizUtil.filterAds then splits them into the home card,
     * the hot-spot marquee and ad-made artists.
     */
    fun loadAds() {
        val query = BmobQuery<HmAd>()
        query.order("-order")
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(20)
                .findObjects(object : FindListener<HmAd>() {
                    override fun done(list: List<HmAd>?, e: BmobException?) {
                        // No ads or an error hides the home card and leaves the marquee and
                        // artists untouched.
                        if (list == null || list.isEmpty() || e != null) {
                            adList = ArrayList()
                            cardAd.visibility = View.GONE
                            return
                        }

                        // A null filter result is treated as no home ads.
                        var ads = BizUtil.filterAds(list, HmAd.HOME) ?: emptyList()

                        ads = ads.filter {
                            // Ads that link to a WeChat mini program are dropped only when an
                            // attached activity says not to show WeChat entrances; with no
                            // activity, every ad is kept.
                            if (activity == null || activity!!.shouldShowWeChatEntrances(true) || !it.targetUrl.contains("/wechat/mina")) {
                                true
                            } else {
                                false
                            }
                        }

                        // Only the first remaining home ad is shown.
                        if (ads.isNotEmpty()) {
                            showAd(ads[0])
                        } else {
                            cardAd.visibility = View.GONE
                        }

                        // fill hot spots scrolling list.
                        BizUtil.filterAds(list, HmAd.HOT_SPOT)?.run {
                            // A fresh marquee adapter is built from the hot-spot ads each time,
                            // after their titles pass through displayText.
                            if (isNotEmpty()) {
                                cardHotspot.visibility = View.VISIBLE
                                if (marqueeAdapter != null) {
                                    marqueeAdapter = null
                                }
                                forEach {
                                    it.title = it.title.displayText
                                }
                                marqueeAdapter = MarqueeViewAdapter(this as ArrayList<HmAd>)
                                if (marqueeAdapter != null) {
                                    xmv.setAdapter(marqueeAdapter!!)
                                }
                            } else {
                                cardHotspot.visibility = View.GONE
                            }
                        }

                        BizUtil.filterAds(list, HmAd.HOME_ARTIST)?.run {
                            if (isNotEmpty()) {
                                val artistList = BizUtil.adsToArtists(this)
                                // 替换之前由广告生成的名家（pinyin 含 "/"）
                                artists.removeAll { (it as Artist).pinyin.contains("/") }
                                // Ad-made artists (pinyin containing "/") are replaced and
                                // appended. Together with loadArtists, which inserts server
                                // artists at index 0, this keeps server artists first whichever
                                // callback arrives first.
                                artists.addAll(artistList)
                                artistAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                })
    }

    /**
     * 戏曲艺人
     */
    fun loadArtists() {
        // Loads eight artists that are not deleted, ordered by order descending, with only id,
        // name, pinyin and avatar.
        val query = BmobQuery<Artist>()
        query.addWhereEqualTo("isDeleted", false)
        query.order("-order")
        query.setLimit(8)
        query.addQueryKeys("objectId,name,pinyin,avatar")

        query.findObjects(object : FindListener<Artist>() {
            override fun done(list: List<Artist>?, e: BmobException?) {
                if (list != null && !list.isEmpty() && e == null) {
                    // 只保留由广告生成的名家，其余替换为新数据
                    artists.removeAll { !(it as Artist).pinyin.contains("/") }
                    QiniuUtil.fixArtistImages(list)
                    // Server artists go to the front, ahead of any ad-made artists that loadAds
                    // already added.
                    artists.addAll(0, list)
                    this@HomeMainFragment.artistAdapter.notifyDataSetChanged()
                } else {
                    handleError(e)
                }
            }
        })
    }

    /**
     * 首页栏目
     */
    fun loadBoard() {
        // Loads the single top board by sort descending; the folding cell and board title show
        // only when one arrives.
        val query = BmobQuery<Board>()
        query.order("-sort")
        query.addWhereNotEqualTo("isDeleted", true)
        query.setLimit(1)
        query.findObjects(object : FindListener<Board>() {
            override fun done(boardList: List<Board>?, e: BmobException?) {
                if (e == null && boardList != null && !boardList.isEmpty()) {
                    // The title is converted before the equality check, so a fetched board
                    // compares with the stored one in display form.
                    val firstBoard = boardList[0]
                    firstBoard.title = firstBoard.title.displayText
                    // An equal board skips redrawing and skips reloading its operas.
                    if (firstBoard != board) {
                        board = firstBoard
                        showBoard(board!!)
                        rlBoardTitle.visibility = View.VISIBLE
                        foldingCell?.visibility = View.VISIBLE
                    }
                } else {
                    rlBoardTitle.visibility = View.GONE
                    foldingCell?.visibility = View.GONE
                    handleError(e)
                }
            }
        })
    }

    /**
     * 加载栏目相关戏曲条目
     */
    fun loadBoardOperas(board: Board) {
        // Splits the board's comma-separated opera ids, whose order is passed to
        // BizUtil.sortByIds.
        val opers = board.operaString.split(",".toRegex()).toTypedArray()
        if (opers.isEmpty()) return
        val query = BmobQuery<Opera>()
        query.order("-sortOrder").addWhereEqualTo("isDeleted", false)
                .setLimit(50).addWhereExists("url")
                .addWhereExists("title")
                .addQueryKeys("objectId,avatar,title")
        // Requests only operas whose objectId is in the board's list, up to 50, that have url and
        // title.
        query.addWhereContainedIn("objectId", listOf(*opers))
        query.findObjects(object : FindListener<Opera>() {
            override fun done(o: List<Opera>?, e: BmobException?) {
                if (e != null || o == null || o.isEmpty()) {
                    return
                }
                // Results are stored on the board the fragment holds when the answer arrives, not
                // on the board passed in.
                val currentBoard = this@HomeMainFragment.board!!
                currentBoard.relatedOperas = BizUtil.sortByIds(o as ArrayList<Opera>, opers)
                currentBoard.relatedOperas.forEach { it.title = it.title.displayText }
                QiniuUtil.fixRelatedOperaImages(currentBoard.relatedOperas)
                // A new adapter and layout manager are set on every answer, and clicks read the
                // stored board's operas by position.
                boardOperaAdapter = SimpleBrvahAdapter(R.layout.list_board_operas, currentBoard.relatedOperas)
                rvHomeBoardOpera.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                rvHomeBoardOpera.hasFixedSize()
                rvHomeBoardOpera.adapter = boardOperaAdapter
                boardOperaAdapter.setOnItemClickListener { _, v, position ->
                    val shownBoard = this@HomeMainFragment.board!!
                    OperaActivity.start(mContext, (shownBoard.relatedOperas[position].objectId), shownBoard.relatedOperas[position].avatar, v.findViewById(R.id.iv_board_avatar))
                }
            }
        })
    }

    /**
     * 换脸模型
     */
    fun loadFaceMerge() {
        // Loads up to ten face-merge models that are not deleted.
        val query = BmobQuery<FaceMergeModel>()
        // The first call ever sorts by readCount descending and clears the flag; later calls sort
        // by sortOrder ascending.
        if (SharedPreferencesUtil.getBoolean("firstToUseFaceMerge_home", true)) {
            query.order("-readCount")
            SharedPreferencesUtil.putBoolean("firstToUseFaceMerge_home", false)
        } else {
            query.order("sortOrder")
        }
        query.setLimit(10).addWhereNotEqualTo("isDeleted", true)
        query.findObjects(object : FindListener<FaceMergeModel>() {
            override fun done(list: List<FaceMergeModel>?, e: BmobException?) {
                // A null or empty result clears the models and hides the section, after passing
                // any error to handleError.
                if (list == null || list.size == 0) {
                    handleError(e)
                    faceMerges.clear()
                    faceAdapter.notifyDataSetChanged()
                    rlFacemergeModel.visibility = View.GONE
                    return
                }

                QiniuUtil.fixFaceModelImages(list)
                faceMerges.clear()
                faceMerges.addAll(list)
                faceAdapter.notifyDataSetChanged()
                rlFacemergeModel.visibility = View.VISIBLE
            }
        })
    }

    // 加载所有数据
    fun loadAll() {
        // Every query below runs at once, and each callback updates only its own section. The
        // spinner turned on by the caller is turned off in loadFocus.
        loadHotKeywords()
        loadFocus()
        loadOperas()
        loadShows()
        loadArtists()
        loadBoard()
        loadNews()
        // Videos and ads load only outside restricted mode, and videos only when
        // should_show_videos is above 0.
        if (mContext != null && !isRestrictedMode(mContext)) {
            if (SharedPreferencesUtil.getInt("should_show_videos") > 0) {
                loadVideos()
            }
            loadAds()
        }
        // With face merge disabled, the section is cleared and hidden without a query.
        if (isFaceMergeEnabled()) {
            loadFaceMerge()
        } else {
            faceMerges.clear()
            faceAdapter.notifyDataSetChanged()
            rlFacemergeModel.visibility = View.GONE
        }
    }

    /**
     * Reloads videos (only if none are shown yet) and ads, then rebuilds the icon list and
     * replaces it only if it changed.
     */
    fun refreshEntrances() {
        // Videos and ads are refreshed only with a context and outside restricted mode.
        if (mContext != null) {
            if (!isRestrictedMode(mContext)) {
                if (SharedPreferencesUtil.getInt("should_show_videos") > 0) {
                    if (videos.isEmpty()) {
                        loadVideos()
                    }
                }
                loadAds()
            }
        }

        if (mContext == null) return

        val freshEntrances = BizUtil.getHomeEntrances().apply {
            forEach { entrance ->
                if (entrance.ic == 0 && !entrance.icName.startsWith("http")) {
                    entrance.ic = getDrawableId(mContext, entrance.icName)
                }
            }
        }

        // Restricted mode here drops a wider set than in initIcons, and CSJ entrances are dropped
        // in every mode.
        if (isRestrictedMode(mContext)) {
            freshEntrances.removeAll { isHiddenEntrance(it) }
        }

        freshEntrances.removeAll { isCsjEntrance(it) }

        // WeChat mini-program entrances are dropped when the activity says not to show them.
        if (activity != null) {
            if (!requireActivity().shouldShowWeChatEntrances(true)) {
                freshEntrances.removeAll { isWechatMinaLink(it) }
            }
        }

        // The lists are compared with list equality before titles pass through displayText; only a
        // change clears, refills and notifies the shared entrances list.
        if (freshEntrances != entrances) {
            entrances.clear()
            freshEntrances.forEach { entrance ->
                entrance.title = entrance.title.displayText
            }
            entrances.addAll(freshEntrances)
            iconsAdapter.notifyDataSetChanged()
        }
        refreshHomeState(mContext)
    }

    /**
     * Ids treated as video content in initIcons under restricted mode.
     */
    private fun isVideoEntrance(entrance: HomeEntrance): Boolean {
        return entrance.id == "video" || entrance.id == "live" || entrance.id == "novel" || entrance.id == "csjvideo"
    }

    /**
     * Ids hidden by refreshEntrances under restricted mode; this set also covers tv, csjnovel and
     * minamap.
     */
    private fun isHiddenEntrance(entrance: HomeEntrance): Boolean {
        return entrance.id == "video" || entrance.id == "live" || entrance.id == "tv" || entrance.id == "novel"
                || entrance.id == "csjnovel" || entrance.id == "csjvideo" || entrance.id == "minamap"
    }

    /**
     * True for the two csj ids, which refreshEntrances always removes.
     */
    private fun isCsjEntrance(entrance: HomeEntrance): Boolean {
        return listOf("csjvideo", "csjnovel").contains(entrance.id)
    }

    /**
     * Matches entrances whose target URL contains the WeChat mini-program path; used by
     * refreshEntrances.
     */
    private fun isWechatMinaLink(entrance: HomeEntrance): Boolean {
        return entrance.targetUrl.contains("/wechat/mina")
    }

    /**
     * Same test as isWechatMinaLink; used by initIcons.
     */
    private fun isWechatMinaEntrance(entrance: HomeEntrance): Boolean {
        val targetUrl = entrance.targetUrl
        return targetUrl.contains("/wechat/mina")
    }

    /**
     * 首页焦点
     */
    private fun loadFocus() {
        // Loads up to four focus items by sortOrder descending for the banner.
        val query = BmobQuery<FocusNews>()
        query.order("-sortOrder")
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(4)
                .findObjects(object : FindListener<FocusNews>() {
                    override fun done(list: List<FocusNews>?, e: BmobException?) {
                        // This is the only callback that stops the refresh spinner, so the spinner
                        // ends when the focus query answers, success or not.
                        xsrl.isRefreshing = false
                        if (e != null || list == null || list.size <= 0) {
                            handleError(e)
                            return
                        }

                        // focusList is refilled in place and passed to the banner again.
                        focusList.clear()
                        list.forEach { it.title = it.title.displayText }
                        focusList.addAll(list)
                        rvBanner.setRvBannerDatas(focusList)
                    }
                })
    }

    /***
     * banner点击事件
     */
    private fun onFocusClick(i: Int) {
        // Negative banner positions are ignored, and a focus item with a null url does nothing.
        if (i < 0) return
        val news = focusList[i] as FocusNews
        val url = news.url ?: return

        // http links open in the web screen; any other url goes through BizUtil.openTargetUrl,
        // only while an activity is attached.
        if (url.startsWith("http")) {
            val title = news.title
            // With an album name, the subject becomes the title with that name in full-width
            // parentheses; otherwise it is the title alone.
            val subject = if (TextUtils.isEmpty(news.albumName)) title else "$title（${news.albumName}）"
            WebActivity.start(mContext, news.url, subject, news.imageUrl, news.abs)
        } else {
            activity?.let { BizUtil.openTargetUrl(it, news.url) }
        }

        news.recordClick()
    }

    /***
     * banner切换时加载图片
     */
    private fun loadFocusImage(i: Int, iv: View) {
        // Skipped when detached. The index wraps around the list, so banner slot 5 with four items
        // loads item 1, shown as a small thumbnail first and then cross-faded in.
        activity?.let {
            Glide.with(this)
                    .load(focusList[i % focusList.size].let { item -> (item as FocusNews).imageUrl })
                    .thumbnail(0.1f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv.findViewById<ImageView>(R.id.iv_home_focus))
        }
    }

}
