/*
 * Shows one kind of search result for a keyword as a paged list. The fragment arguments set a
 * result type, and that type fixes the row layout, the layout manager and which search refreshRes
 * runs. Most searches build a Bmob query from OR-ed column conditions, exclude deleted rows, skip
 * pageSize*(page-1) rows and launch the query in the view's lifecycle scope. applyData merges a
 * page of results into the shared list and sets the adapter's load-more state. The news type
 * instead makes a call on the IO dispatcher, converts the items to HmNews for display and
 * batch-inserts them into Bmob. Set page before each refreshRes call: 1 reloads, page+1 loads
 * more, and later pages reuse the order chosen for page 1.
 */
package com.telnovan.huangmei.mvvm.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.Juzhong
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.OperaType
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.acc.Acc
import com.telnovan.huangmei.mvvm.acc.AccActivity
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.mvvm.jdapi.JDNews
import com.telnovan.huangmei.mvvm.jdapi.News360ResponseResult
import com.telnovan.huangmei.mvvm.nlg.Knowledge
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity
import com.telnovan.huangmei.mvvm.show.HmShow
import com.telnovan.huangmei.mvvm.show.ShowActivity
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.mvvm.xmly.ResXmlyFragment
import com.telnovan.huangmei.retrofit.JDNewsApi
import com.telnovan.huangmei.retrofit.JDNewsService
import com.telnovan.huangmei.retrofit.JdnNews
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.BusinessUtil
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.getScreenWidth
import com.telnovan.huangmei.utils.isYueInAllGroups
import com.telnovan.huangmei.utils.openVideo
import com.telnovan.huangmei.utils.sanitizeOpera
import com.telnovan.huangmei.utils.showManageObjectDialog
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.utils.toChineseVariant
import io.paperdb.Paper
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that other result screens can share this paging and search code. create2 returns
 * ResXmlyFragment as a ResFragment for the xmly type.
 */
open class ResFragment : BaseFragment() {

    /**
     * Search text from the arguments after toChineseVariant. searchOperas and searchPics overwrite
     * it with a cleaned form, so refreshes and later pages use that cleaned text.
     */
    var keyword = ""

    /**
     * Read only by searchPics: when it equals artist, the description column is left out of the
     * picture query.
     */
    private var keywordType = ""

    /**
     * Result type from RES_TYPE. A null or unknown value gets the grid layout, and refreshRes runs
     * no search for it.
     */
    var type: String? = null

    var rv: RecyclerView? = null

    var adapter: SimpleBrvahAdapter? = null

    var swipe: SwipeRefreshLayout? = null

    /**
     * Optional comma-separated terms. Show and artist searches add orgName conditions for each
     * term, and video search adds title and tags conditions.
     */
    private var extra = ""

    private var llNoData: LinearLayout? = null

    /**
     * Row layout resource handed to SimpleBrvahAdapter in onViewCreated.
     */
    var item = R.layout.item_opera_grid

    /**
     * The same list is given to the adapter and indexed by the click handlers, so positions here
     * must match adapter positions. Page 1 clears it and later pages append to it.
     */
    var list: ArrayList<Any> = ArrayList()

    /**
     * One-based page. Each paged search skips pageSize*(page-1) rows, so page 3 with pageSize 20
     * skips 40 rows.
     */
    var page = 1

    var pageSize = 20

    /**
     * Order chosen when page 1 of an opera, picture or video search is built. Pages above 1 reuse
     * it so paging stays in one order. It is empty until a first page has been queried.
     */
    private var firstPageOrder = ""

    internal var newsService: JDNewsService = JDNewsApi.getInstance().getService()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each string argument passes through toString, so a missing key gives the text "null"
        // rather than an empty string. type is read without toString and can stay null.
        arguments?.run {
            this@ResFragment.keyword = toChineseVariant(getString(KEY_WORD).toString())
            this@ResFragment.keywordType = getString(KEY_WORD_TYPE).toString()
            this@ResFragment.type = getString(RES_TYPE)
            this@ResFragment.extra = getString(EXTRA).toString()
        }
        // opera and operaByGenre share one row layout, and so do mp and mpByKeyword.
        item = when (type) {
            "acc" -> R.layout.item_acc_res_long
            "gather" -> R.layout.item_res_gather
            "video" -> R.layout.item_video_res
            "opera" -> R.layout.item_opera_res_long
            "operaByGenre" -> R.layout.item_opera_res_long
            "artist" -> R.layout.item_genre_artist_for_res_frag
            "show" -> R.layout.item_show_forecast
            "mp" -> R.layout.item_focus_simple
            "nlg" -> R.layout.item_nlg
            "news" -> R.layout.item_hm_news_res
            "mpByKeyword" -> R.layout.item_focus_simple
            "pic" -> R.layout.item_search_pic
            else -> R.layout.item_opera_grid
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_res, container, false)
    }

    /**
     * Drops the views and the adapter so they are not held after the view is destroyed. list, page
     * and keyword are kept, and onViewCreated builds a new adapter over the same list.
     */
    override fun onDestroyView() {
        rv?.adapter = null
        adapter = null
        rv = null
        swipe = null
        llNoData = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llNoData = view.findViewById(R.id.ll_no_data)
        rv = view.findViewById(R.id.rv)
        swipe = view.findViewById(R.id.swipe)
        swipe?.run { DesignUtil.setupSwipeRefresh(this, 100, 300) }
        adapter = SimpleBrvahAdapter(item, list)
        // Only the show-forecast layout gets the activity here. Opera results get mContext further
        // down.
        if (item == R.layout.item_show_forecast) adapter!!.activity = activity
        rv?.adapter = adapter
        // Pictures use a two-column staggered grid, which matches the halved width used for
        // HmPic.displayHeight in applyData.
        rv?.layoutManager = when (type) {
            "pic" -> StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            else -> LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        adapter?.openLoadAnimation(SlideInBottomAnimation())
        if (type == "opera") adapter?.activity = mContext
        adapter?.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int -> onItemLongClick(adapter, view, i) }
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int -> onItemClick(adapter, view, i) }
        // Pull-to-refresh and load-more both rerun the current search and differ only in how they
        // set page.
        swipe?.setOnRefreshListener { reloadFirstPage() }
        rv?.let { adapter?.setOnLoadMoreListener({ loadNextPage() }, it) }
        // Shows the spinner and resets paging before the first search. applyData, the history
        // loaders and the news coroutine turn the spinner off again.
        swipe?.isRefreshing = true
        page = 1
        refreshRes()
    }

    private fun reloadFirstPage() {
        page = 1
        refreshRes()
    }

    /**
     * Picks the screen by the runtime class of the clicked item rather than by type. An item of
     * any other class does nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val obj = list[i]
        // HmNews opens webUrl, then url if webUrl is blank, then a fixed default address if both
        // are blank. Pictures open a pager over the whole list, starting at the clicked position.
        when (obj) {
            is HmPic -> PicPager2Activity.start(mContext, list, i, true)
            is Opera -> OperaActivity.start(mContext, obj.objectId, obj.avatar, view.findViewById(R.id.iv_opera))
            is HmVideo -> activity?.run { openVideo(this, obj, view) }
            is Acc -> AccActivity.start(mContext, obj.objectId, obj.avatar,view.findViewById(R.id.iv_acc))
            is HmNews -> mContext.openWeb(obj.webUrl.ifBlank { obj.url.ifBlank { "http://www.opera-portal.example" } }, obj.title, obj.image, "")
            is FocusNews -> mContext.openWeb(obj.url, obj.title, obj.imageUrl, "")
            is JDNews -> WebActivity.launchIntent(mContext, obj.url, obj.title, obj.pic, obj.title)
            is Artist -> ArtistActivity.start(mContext, obj)
            is HmShow -> ShowActivity.launch(mContext, obj.getObjectId())
            is Knowledge -> activity?.run { NlgListActivity.start(this, obj.getObjectId()) }
        }
    }

    private fun loadNextPage() {
        page += 1
        refreshRes()
    }

    /**
     * Only the video, pic and mp types show the manage dialog. as? passes null for an item of
     * another class. The method returns true in every case, so the long press is consumed even
     * when no dialog appears.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        when (type) {
            "video" -> activity?.run { showManageObjectDialog(this, list[i] as? HmVideo) }
            "pic" -> activity?.run { showManageObjectDialog(this, list[i] as? HmPic) }
            "mp" -> activity?.run { showManageObjectDialog(this, list[i] as? FocusNews) }
        }
        return true
    }

    /**
     * Sends each type to its search. For acc and opera, the keyword ::history reads locally stored
     * history instead of querying Bmob.
     */
    open fun refreshRes() {
        when (type) {
            "acc" -> if (keyword == "::history") loadAccHistory() else searchAccs()
            "video" -> searchVideos()
            "opera" -> if (keyword == "::history") loadOperaHistory() else searchOperas()
            "operaByGenre" -> searchOperasByGenre()
            "mp" -> searchFocus()
            "mpByKeyword" -> searchFocus(true)
            "gather" -> searchGather()
            "artist" -> searchArtist()
            "nlg" -> searchNlg()
            "news" -> try {
                searchNews360()
            } catch (e: IOException) {
            }

            "pic" -> searchPics()
            "show" -> searchShow()
        }
    }

    fun searchGather() {

    }

    /**
     * Matches the keyword as a substring in any of six columns, adds exact orgName matches for the
     * extra terms and puts the latest expireTime first.
     */
    fun searchShow() {
        var query = BmobQuery<BmobObject>()
        val or = ArrayList<BmobQuery<BmobObject>?>()
        or.add(BmobQuery<BmobObject>().addWhereContains("artists", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("orgName", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("plays", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("title", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("theater", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("keyword", keyword))
        // A single term gives one exact orgName condition. A comma list gives one condition per
        // part, so "A,B" adds orgName=A or orgName=B.
        if (extra.isNotBlank()) {
            if (!extra.contains(",")) {
                val favoriteTroupeQuery = BmobQuery<BmobObject>()
                favoriteTroupeQuery.addWhereEqualTo("orgName", extra)
                or.add(favoriteTroupeQuery)
            } else {
                extra.split(",").forEach {
                    or.add(
                        BmobQuery<BmobObject>().addWhereEqualTo("orgName", it)
                    )
                }
            }
        }
        // The skip advances by pageSize and each page fetches pageSize rows, so pages do not
        // overlap.
        query = query.or(or)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
            .addWhereEqualTo("isDeleted", false)
            .order("-expireTime")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchShowInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    fun searchVideos() {
        searchBmobVideos()
    }


    /**
     * Returns early once the fragment is detached or its activity is gone or finishing, so a late
     * result does not touch released views.
     */
    fun applyData(results: List<Any>?, ex: BmobException?) {
        if (!isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        swipe?.isRefreshing = false
        // Page 1 replaces the current rows, and later pages are appended after them.
        if (page == 1) {
            list.clear()
        }
        if (results != null) {
            for (result in results) {
                if (result is HmVideo) {
                    if (result.width != 0) {
                        // Scales the video to the screen width at its own aspect ratio. With a
                        // screen width of 1080 and a 1920x1080 video, 1080*1080/1920 = 607. A
                        // width of 0 falls back to 600 to avoid dividing by zero.
                        result.displayHeight = requireActivity().getScreenWidth() * result.height / result.width
                    } else {
                        result.displayHeight = 600
                    }
                    result.title = toChineseIfNeeded(result.title)
                } else if (result is HmPic) {
                    if (result.width != 0) {
                        // Each of the two picture columns gets half of the screen width less 20,
                        // so height = (screen - 20) * h / (2w). With a screen width of 1080 and an
                        // 800x1200 picture, 1060*1200/1600 = 795.
                        result.displayHeight = (requireActivity().getScreenWidth() - 20) * result.height / (result.width * 2)
                    } else {
                        result.displayHeight = 600
                    }
                } else if (result is Opera) {
                    sanitizeOpera(result)
                }else if (result is Acc) {
                    result.title = toChineseIfNeeded(result.title)
                }else if (result is HmNews) {
                    result.title = toChineseIfNeeded(result.title)
                }else if (result is FocusNews) {
                    result.title = toChineseIfNeeded(result.title)
                }else if (result is HmShow) {
                    result.title = toChineseIfNeeded(result.title)
                    result.orgName = toChineseIfNeeded(result.orgName)
                    result.theater = toChineseIfNeeded(result.theater)
                    result.city = toChineseIfNeeded(result.city)
                }else if (result is Artist) {
                    result.name = toChineseIfNeeded(result.name)
                    result.orgName = toChineseIfNeeded(result.orgName)
                    result.genre = toChineseIfNeeded(result.genre)
                    result.special = toChineseIfNeeded(result.special)
                    result.role = toChineseIfNeeded(result.role)
                }
            }
        }
        // With pageSize 20, a page of 19 rows, a null result or an error ends load-more. A full
        // page of 20 rows keeps it open for another request.
        if (results == null || ex != null || results.size < pageSize) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
        // The empty view appears only for an empty, non-null first page. A null first page keeps
        // it hidden.
        if (results != null && results.isEmpty() && page == 1) {
            llNoData?.visibility = View.VISIBLE
        } else {
            llNoData?.visibility = View.GONE
        }
        results?.run { list.addAll(this) }
        adapter?.notifyDataSetChanged()

        // Videos without an objectId are not stored yet, so save them in one batch
        if (results != null && results.isNotEmpty() && results[0] is HmVideo && (results[0] as HmVideo).getObjectId().isNullOrEmpty()) {
            BmobBatch().insertBatch(results as MutableList<BmobObject>).doBatch(ResFragmentApplyDataClosure3())
        }
    }

    /**
     * Copies title, url, image and time into a new JDNews and leaves its other fields unset.
     */
    fun convertHmNewsToJdNews(hNews: HmNews): JDNews {
        val jdNews = JDNews()
        jdNews.title = hNews.title
        jdNews.url = hNews.url
        jdNews.pic = hNews.image
        jdNews.time = hNews.time
        return jdNews
    }

    /**
     * Converts items of the three news shapes to HmNews, tags each one with the current keyword
     * and keeps those with a non-blank url. No batch is sent when nothing is kept.
     */
    fun gatherNews(news: ArrayList<*>) {
        val array = ArrayList<BmobObject>()
        var outerNews: HmNews? = null
        news.forEach {
            if (it is JDNews) {
                outerNews = jdNewsToHmNews(it)
            } else if (it is News360ResponseResult) {
                outerNews = news360ToHmNews(it)
            } else if (it is JdnNews) {
                outerNews = jdnNewsToHmNews(it)
            }
            val current = outerNews
            if (current != null) {
                current.keyword = keyword
                if (!current.url.isNullOrBlank()) {
                    array.add(current)
                }
            }
        }
        if (array.isEmpty()) return
        BmobBatch().insertBatch(array).doBatch(ResFragmentGatherNewsClosure())
    }

    /**
     * Returns the OR conditions for an opera search. A keyword that equals an OperaType name or a
     * Juzhong name returns a single condition on that id. Otherwise the keyword is matched against
     * the ten columns below, as substrings when isYueInAllGroups() is true and as exact values
     * when it is false.
     */
    fun buildOperaQueries(keyword: String): List<BmobQuery<BmobObject>> {
        val findOperaType = OperaType.entries.firstOrNull { it.typeName == keyword }?.id
        if (findOperaType != null) {
            return listOf(BmobQuery<BmobObject>().addWhereEqualTo("type", findOperaType))
        }

        val findOperaJuzhong = Juzhong.entries.firstOrNull { it.jzName == keyword }?.id
        if (findOperaJuzhong != null) {
            return listOf(BmobQuery<BmobObject>().addWhereEqualTo("juzhong", findOperaJuzhong))
        }

        val columns = listOf(
            "title",
            "artist",
            "playName",
            "searchKeyword",
            "excerpt",
            "epigraph",
            "role",
            "genre",
            "genre2",
            "vTune",
        )

        // A keyword with spaces uses only its first two words, with two conditions per column,
        // which gives 20 in all. "A B C" matches A or B, and C is ignored.
        val splitResult = keyword.split(" ")
        if (splitResult.size > 1) {
            val splitKeywordQueries = mutableListOf<BmobQuery<BmobObject>>()
            if (isYueInAllGroups()) {
                columns.forEach {
                    splitKeywordQueries += BmobQuery<BmobObject>().addWhereContains(it, splitResult[0])
                    splitKeywordQueries += BmobQuery<BmobObject>().addWhereContains(it, splitResult[1])
                }
            } else {
                columns.forEach {
                    splitKeywordQueries += BmobQuery<BmobObject>().addWhereEqualTo(it, splitResult[0])
                    splitKeywordQueries += BmobQuery<BmobObject>().addWhereEqualTo(it, splitResult[1])
                }
            }
            return splitKeywordQueries
        }

        val queries = mutableListOf<BmobQuery<BmobObject>>()
        if (isYueInAllGroups()) {
            columns.forEach { column ->
                queries += BmobQuery<BmobObject>().addWhereContains(column, keyword)
            }
        } else {
            columns.forEach { column ->
                queries += BmobQuery<BmobObject>().addWhereEqualTo(column, keyword)
            }
        }
        return queries
    }

    /**
     * title, image, time and url pass through toString, so a null field becomes the text "null".
     * titleKey is at most the first 8 characters of BusinessUtil.md5 of the url, and timeStamp is
     * the time of conversion.
     */
    fun jdnNewsToHmNews(news: JdnNews): HmNews {
        val hmNews = HmNews()
        hmNews.title = news.title.toString()
        hmNews.image = news.image.toString()
        //如果图片为空，从imageList字段里取图片
        if (news.image.isNullOrEmpty()) {
            if (!news.imageList.isNullOrEmpty()){
                hmNews.image = news.imageList!![0]?.url.toString()
            }
        }
        hmNews.time = news.time.toString()
        hmNews.url = news.url.toString()
        hmNews.webUrl = news.url.toString()
        val tmp: String? = BusinessUtil.md5(news.url)
        if (tmp != null) {
            if (tmp.length > 8) {
                hmNews.titleKey = tmp.substring(0, 8)
            } else {
                hmNews.titleKey = tmp
            }
        }
        hmNews.timeStamp = System.currentTimeMillis()
        return hmNews
    }

    /**
     * Returns null for titles that contain the fixed phrase below, and gatherNews then skips that
     * item. url is the value BizUtil.extractUrlParam takes from jdn.url, or weburl when url is
     * blank. webUrl prefers weburl. titleKey comes from the title here rather than the url.
     */
    fun jdNewsToHmNews(jdn: JDNews): HmNews? {
        val hmNews = HmNews()
        if (jdn.title.contains("京剧猫")) return null
        hmNews.title = jdn.title
        hmNews.url = if (!jdn.url.isBlank()) BizUtil.extractUrlParam(jdn.url) else jdn.weburl
        hmNews.image = jdn.pic
        hmNews.time = jdn.time
        hmNews.webUrl = if (!jdn.weburl.isBlank()) jdn.weburl else jdn.url
        val tmp: String? = BusinessUtil.md5(jdn.title)
        if (tmp != null) {
            if (tmp.length > 8) {
                hmNews.titleKey = tmp.substring(0, 8)
            } else {
                hmNews.titleKey = tmp
            }
        }
        // A blank time falls back to the current time, so timeStamp is always set.
        if (!jdn.time.isBlank()) {
            hmNews.timeStamp = DateTimeUtil.parseDateToMillis("" + jdn.time)
        } else {
            hmNews.timeStamp = System.currentTimeMillis()
        }
        return hmNews
    }

    /**
     * Keeps only the first of several '|'-separated image addresses, so "a.jpg|b.jpg" gives
     * "a.jpg". publishTime is converted to a number and formatted by DateTimeUtil.formatMillis.
     * titleKey is at most the first 8 characters of the digest of the timestamp string.
     */
    fun news360ToHmNews(news: News360ResponseResult): HmNews {
        val hmNews = HmNews()
        hmNews.title = news.semanticStr
        hmNews.url = news.link
        hmNews.image = if (news.imageUrl.split("|").isNotEmpty()) {
            news.imageUrl.split("|")[0]
        } else {
            news.imageUrl
        }
        hmNews.time = DateTimeUtil.formatMillis(news.publishTime.toLong())
        hmNews.webUrl = news.link
        hmNews.rawUrl = news.pcurl
        val tmp = BusinessUtil.md5(news.timestamp)
        if (tmp != null) {
            if (tmp.length > 8) {
                hmNews.titleKey = tmp.substring(0, 8)
            } else {
                hmNews.titleKey = tmp
            }
        }
        if (news.timestamp.isNotBlank()) {
            hmNews.timeStamp = DateTimeUtil.parseDateToMillis("" + news.timestamp)
        } else {
            hmNews.timeStamp = System.currentTimeMillis()
        }
        return hmNews
    }

    /**
     * Matches the title as a substring after BizUtil.stripSymbols, puts the highest order value
     * first and fetches only four columns.
     */
    fun searchAccs() {
        val query = BmobQuery<BmobObject>()
            .addWhereContains("title", BizUtil.stripSymbols(keyword))
            .addWhereEqualTo("isDeleted", false)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
            .order("-order")
            .addQueryKeys("objectId,avatar,title,duration")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchAccsInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    /**
     * Unlike searchShow, extra terms match orgName as substrings. Rows are sorted by level and
     * then by order, both descending.
     */
    fun searchArtist() {
        var query = BmobQuery<BmobObject>()
        val or = ArrayList<BmobQuery<BmobObject>?>()
        or.add(BmobQuery<BmobObject>().addWhereContains("genre", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("orgName", keyword))
        if (extra.isNotBlank()) {
            if (!extra.contains(",")) {
                val favoriteTroupeQuery = BmobQuery<BmobObject>()
                favoriteTroupeQuery.addWhereContains("orgName", extra)
                or.add(favoriteTroupeQuery)
            } else {
                extra.split(",").forEach {
                    or.add(
                        BmobQuery<BmobObject>().addWhereContains("orgName", it)
                    )
                }
            }
        }
        query = query.or(or)
            .addWhereEqualTo("isDeleted", false)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
            .order("-level,-order")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchArtistInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    /**
     * Fallback for an empty first page from the news service. It fetches up to 50 stored rows
     * whose title or keyword contains the text and whose flag is 0, newest timeStamp first, with
     * no paging. It does nothing when isYueInAllGroups() is false.
     */
    fun searchBmobNews(keyword: String) {
        if (!isYueInAllGroups()) return
        val query = BmobQuery<BmobObject>()
        val or = ArrayList<BmobQuery<BmobObject>?>()
        or.add(BmobQuery<BmobObject>().addWhereContains("title", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("keyword", keyword))
        val orQ = query.or(or).addWhereEqualTo("isDeleted", false).setLimit(50).order("-timeStamp")
        orQ.addWhereEqualTo("flag", 0)
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure(orQ, this))
    }

    /**
     * With byKeyword, the title is matched and rows are sorted by dramaOrder. Otherwise the
     * keyword is a comma list of album names OR-ed as substrings, newest first. No skip or limit
     * is set, so every call asks for the same rows.
     */
    fun searchFocus(byKeyword: Boolean = false) {
        var query: BmobQuery<BmobObject>
        when {
            byKeyword -> {
                query = BmobQuery<BmobObject>()
                query.addWhereContains("title", keyword).order("-dramaOrder")
                //按dramaOrder降序排序

            }

            else -> {
                query = BmobQuery()
                val queryList = ArrayList<BmobQuery<BmobObject>?>()
                if (keyword.contains(",")) {
                    keyword.split(",").forEach {
                        queryList.add(BmobQuery<BmobObject>().addWhereContains("albumName", it))
                    }
                } else {
                    queryList.add(BmobQuery<BmobObject>().addWhereContains("albumName", keyword))
                }
                query = query.or(queryList).order("-createdAt")//按上传日期降序排序
            }
        }
        // Applied after either branch so that deleted rows are excluded in both cases.
        query = query.addWhereEqualTo("isDeleted", false)
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchFocusInlinedFindObjectsWithLifecycleClosure(query, this@ResFragment))
    }

    /**
     * The search key from BizUtil.buildOperaSearchKey is cut to 8 characters, so a 10-character
     * key keeps its first 8.
     */
    fun searchNews360() {
        val search = AtomicReference<String?>(
            BizUtil.buildOperaSearchKey(keyword, getString(R.string.opera_name))
                .let { if (it.length > 8) it.substring(0, 8) else it }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // A null response stops the spinner, ends load-more and leaves the list unchanged.
            val response = withContext(Dispatchers.IO, ResFragmentSearchNews360ResponseClosure1x1(this@ResFragment, search)) ?: run {
                swipe?.isRefreshing = false
                adapter?.loadMoreEnd()
                return@launch
            }
            swipe?.isRefreshing = false
            // On failure, load-more stays open and page moves back one, so the next load-more asks
            // for the same page again. On success, load-more always ends after this page.
            if (!response.isSuccessful) {
                adapter?.loadMoreComplete()
                if (page > 1) page -= 1
            } else {
                adapter?.loadMoreEnd()
                val results = response.body()?.data?.result ?: run {
                    return@launch
                }
                if (page == 1) {
                    list.clear()
                    // An empty first page also starts searchBmobNews.
                    if ((response.body()?.data?.result?.size ?: 0) < 1) {
                        searchBmobNews(keyword)
                    }
                }
                if (results.isNotEmpty()) {
                    // The raw results are stored through gatherNews and converted again separately
                    // for display.
                    gatherNews(results)
                    val converted = results.map { news360ToHmNews(it as News360ResponseResult) }
                    if (list.size % pageSize == 0) {
                        list.addAll(converted)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Matches tags or content containing the keyword, with no paging or order.
     */
    fun searchNlg() {
        val query = BmobQuery<BmobObject>().addWhereEqualTo("isDeleted", false)
        val or = ArrayList<BmobQuery<BmobObject>?>()
        or.add(BmobQuery<BmobObject>().addWhereContains("tags", keyword))
        or.add(BmobQuery<BmobObject>().addWhereContains("content", keyword))
        val orQuery = query.or(or)
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchNlgInlinedFindObjectsWithLifecycleClosure(orQuery, this))
    }

    fun loadAccHistory() {
        // Paper returns the stored history or an empty list. Either way, it is shown as a
        // complete single page.
        val history = Paper.book().read<ArrayList<Any>>("history_list_acc", ArrayList())
        applyData(if (!history.isNullOrEmpty()) history else emptyList(), null)
        adapter?.loadMoreEnd()
    }

    /**
     * Works like loadAccHistory but reads the opera history key.
     */
    fun loadOperaHistory() {
        val history = Paper.book().read<ArrayList<Any>>("opera_history_list_cache", ArrayList())
        applyData(if (!history.isNullOrEmpty()) history else emptyList(), null)
        adapter?.loadMoreEnd()
    }

    fun searchOperas() {
        // Removes book-title brackets and both ASCII and full-width commas from keyword itself, so
        // later pages and the stored flag use the cleaned text.
        keyword = keyword.replace("《", "").replace("》", "").replace(",", "").replace("，", "")
        val query = BmobQuery<BmobObject>()
            .or(buildOperaQueries(toChineseVariant(keyword)))
            .addWhereEqualTo("isDeleted", false)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
        // The first search for a keyword orders by readCount and records it in SharedPreferences.
        // Every later search for the same keyword orders by sortOrder. The stored key uses the
        // keyword after bracket and comma stripping. Later pages reuse the order of page 1.
        val seen = SharedPreferencesUtil.getBooleanWithDefault("operaSearched:" + keyword, false)
        if (page > 1) {
            query.order(firstPageOrder)
        } else if (seen) {
            firstPageOrder = "-sortOrder"
            query.order(firstPageOrder)
        } else {
            firstPageOrder = "-readCount"
            query.order(firstPageOrder)
            SharedPreferencesUtil.putBoolean2("operaSearched:" + keyword, true)
        }
        // Only these columns are requested for each opera row.
        query.addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchOperasInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    /**
     * Matches genre or genre2 exactly, most-read first, without the keyword cleaning that
     * searchOperas does.
     */
    fun searchOperasByGenre() {
        var query = BmobQuery<BmobObject>()
        val or = ArrayList<BmobQuery<BmobObject>?>()
        or.add(BmobQuery<BmobObject>().addWhereEqualTo("genre", keyword))
        or.add(BmobQuery<BmobObject>().addWhereEqualTo("genre2", keyword))
        query = query.or(or)
            .addWhereEqualTo("isDeleted", false)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
            .order("-readCount")
            .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchOperasByGenreInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    /**
     * Keeps the part before the first space, then before an ASCII comma, then before a full-width
     * comma, and strips symbols, writing the result back to keyword. "A B,C" becomes "A".
     */
    fun searchPics() {
        if (keyword.contains(" ")) keyword = keyword.split(" ")[0]
        if (keyword.contains(",")) keyword = keyword.split(",")[0]
        if (keyword.contains("，")) keyword = keyword.split("，")[0]
        keyword = BizUtil.stripSymbols(keyword)
        var query = BmobQuery<BmobObject>()
        val or = ArrayList<BmobQuery<BmobObject>?>()
        // When isYueInAllGroups() is true, description, artist and artist2 are matched as
        // substrings, with description left out for artist keywords. Otherwise only artist and
        // artist2 are compared for equality.
        if (isYueInAllGroups()) {
            if (keywordType != "artist") {
                or.add(BmobQuery<BmobObject>().addWhereContains("description", keyword))
            }
            or.add(BmobQuery<BmobObject>().addWhereContains("artist", keyword))
            or.add(BmobQuery<BmobObject>().addWhereContains("artist2", keyword))
        } else {
            or.add(BmobQuery<BmobObject>().addWhereEqualTo("artist", keyword))
            or.add(BmobQuery<BmobObject>().addWhereEqualTo("artist2", keyword))
        }
        query = query.or(or)
            .addWhereEqualTo("status", 0)
            .addWhereEqualTo("isDeleted", false)
            .setSkip(pageSize * (page - 1))
            .setLimit(pageSize)
        // Same first-search rule as searchOperas: the first search for a keyword sorts by
        // likeCount and records it, and later searches sort by sort.
        val seen = SharedPreferencesUtil.getBooleanWithDefault("picSearched:" + keyword, false)
        if (page > 1) query.order(firstPageOrder)
        else if (seen) {
            firstPageOrder = "-sort"
            query.order(firstPageOrder)
        } else {
            firstPageOrder = "-likeCount"
            query.order(firstPageOrder)
            SharedPreferencesUtil.putBoolean2("picSearched:" + keyword, true)
        }
        // Asks Bmob to fill in the user pointer of each picture in the same response.
        query.include("user")
        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure(query, this))
    }

    /**
     * When isYueInAllGroups() is true, title or tags must contain the stripped keyword or any
     * extra term. Otherwise the title must equal the stripped keyword.
     */
    fun searchBmobVideos(): Unit {
        var query = BmobQuery<BmobObject>()
        query = query.addWhereEqualTo("isDeleted", false).setSkip(pageSize * (page - 1)).setLimit(pageSize)

        if (isYueInAllGroups()) {
            val ands: MutableList<BmobQuery<BmobObject>> = ArrayList<BmobQuery<BmobObject>>()
            val q2 = BmobQuery<BmobObject>()
            ands.add(q2.addWhereContains("title", BizUtil.stripSymbols(keyword)))
            ands.add(BmobQuery<BmobObject>().addWhereContains("tags", BizUtil.stripSymbols(keyword)))
            if (extra.isNotBlank()) {
                if (!extra.contains(",")) {
                    ands.add(BmobQuery<BmobObject>().addWhereContains("title", BizUtil.stripSymbols(extra)))
                    ands.add(BmobQuery<BmobObject>().addWhereContains("tags", BizUtil.stripSymbols(extra)))
                } else {
                    extra.split(",").forEach {
                        val innerQ = BmobQuery<BmobObject>()
                        ands.add(innerQ.addWhereContains("title", BizUtil.stripSymbols(it)))
                        ands.add(BmobQuery<BmobObject>().addWhereContains("tags", BizUtil.stripSymbols(it)))
                    }
                }
            }
            query.or(ands)
        } else {
            query.addWhereEqualTo("title", BizUtil.stripSymbols(keyword))
        }
        // The first search sorts by playedCount and later ones by order. The stored flag uses the
        // keyword after stripSymbols.
        val seen = SharedPreferencesUtil.getBooleanWithDefault("videoSearched:" + BizUtil.stripSymbols(keyword), false)
        if (page > 1) query.order(firstPageOrder)
        else if (seen) {
            firstPageOrder = "-order"
            query.order(firstPageOrder)
        } else {
            firstPageOrder = "-playedCount"
            query.order(firstPageOrder)
            SharedPreferencesUtil.putBoolean2("videoSearched:" + BizUtil.stripSymbols(keyword), true)
        }

        viewLifecycleOwner.lifecycleScope.launch(block = ResFragmentSearchBmobVideosInlinedFindObjectsWithLifecycleClosure(query, this))
    }


    companion object {
        /**
         * Argument keys written by create2 and read back in onCreate.
         */
        const val EXTRA = "extra"
        const val KEY_WORD = "keyword"
        const val KEY_WORD_TYPE = "keyword_type"
        const val RES_TYPE = "resType"

        /**
         * Java-callable factory that requires all four arguments and passes them to create2.
         */
        @JvmStatic
    fun newInstance(keyword: String, res: String, keywordType: String, extra: String): ResFragment {
            return create2(keyword, res, keywordType, extra)
        }

        /**
         * Trims keyword and keywordType but not extra. The xmly type gets ResXmlyFragment, and
         * every other type gets ResFragment with the same arguments.
         */
        fun create2(keyword: String, res: String, keywordType: String = "", extra: String = ""): ResFragment {
            val args = Bundle().apply {
                putString(KEY_WORD, keyword.trim())
                putString(KEY_WORD_TYPE, keywordType.trim())
                putString(RES_TYPE, res)
                putString(EXTRA, extra)
            }
            return (if (res == "xmly") ResXmlyFragment() else ResFragment()).apply { arguments = args }
        }
    }
}
