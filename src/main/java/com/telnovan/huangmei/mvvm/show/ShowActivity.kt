/*
 * Shows one performance record fetched by id from the Bmob backend, and lets users with a high
 * enough level edit and save it. onCreate binds the views, reads the "id" extra and calls
 * fetchShow. fetchShow's callback stores the record in show and runs bindShow, which fills the
 * page and starts further Bmob lookups for artists, the organization and a matching drama. Each of
 * those lookups updates its own views when its callback arrives, and all of them read the shared
 * show field, so they can only run after fetchShow has set it. Edit mode toggles a group of input
 * views; saving copies them back into show, updates the record remotely and fetches it again to
 * rebind.
 */
package com.telnovan.huangmei.mvvm.show

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListener
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.ActivityTransitionHelper
import com.telnovan.huangmei.framework.LoadImageListener
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.mvvm.drama.DramaDetailActivity
import com.telnovan.huangmei.mvvm.image.LivePicActivity
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.mvvm.organization.Organization
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.isReviewingVersion
import com.telnovan.huangmei.utils.showFailureToast
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.utils.toChineseVariant
import com.telnovan.huangmei.utils.setTextOrHide
import com.telnovan.huangmei.views.CollapsibleTextView
import com.telnovan.huangmei.views.RoundImageView
import com.telnovan.huangmei.views.flowlayout.FlowLayout
import com.telnovan.huangmei.views.flowlayout.TagAdapter
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isShareAvailable

class ShowActivity : BaseAdActivity() {

    companion object {

        /**
         * 启动
         */
        fun launch(ctx: Context, id: String, sourceView: View? = null) {
            val intent = Intent(ctx, ShowActivity::class.java)
            intent.putExtra("id", id)
            ActivityTransitionHelper.startActivityWithHero(ctx, intent, sourceView)
        }
    }

    private lateinit var btnEdit: android.widget.Button
    private lateinit var btnLink: android.widget.Button
    private lateinit var btnLivePic: android.widget.Button
    lateinit var btnTicket: android.widget.Button
    private lateinit var etArtist: android.widget.EditText
    private lateinit var etInfo: EditText
    private lateinit var etOrg: EditText
    private lateinit var etPlay: EditText
    private lateinit var etTheater: android.widget.EditText
    private lateinit var etTitle: EditText
    private lateinit var ivShow: ImageView
    private lateinit var ivOrgBg: ImageView
    private lateinit var llEc: LinearLayout
    private lateinit var llOrg: LinearLayout
    private lateinit var llOrgBig: LinearLayout
    private lateinit var llShowTime: LinearLayout
    private lateinit var llTheater: LinearLayout
    private lateinit var rvShowArtist: androidx.recyclerview.widget.RecyclerView
    private lateinit var tflPlay: TagFlowLayout
    private lateinit var tvAvatarTitle: android.widget.TextView
    private lateinit var tvDesc: CollapsibleTextView
    private lateinit var tvInfoTitle: android.widget.TextView
    private lateinit var tvOrgNameBig: android.widget.TextView
    lateinit var tvPlayTitle: android.widget.TextView
    private lateinit var tvShowTitle: android.widget.TextView
    private lateinit var roundAvatar: RoundImageView

    /**
     * These drama views are looked up only on first access, which happens inside loadDramaByPlay's
     * callback.
     */
    private val dramaBigTitleLazy: Lazy<TextView> = lazy { findViewById(R.id.tv_drama_big) }
    private val dramaBgLazy: Lazy<ImageView> = lazy { findViewById(R.id.iv_drama_bg) }
    private val dramaCardLazy: Lazy<CardView> = lazy { findViewById(R.id.card_drama) }

    /**
     * Stays empty until onCreate copies the intent extra into it; fetchShow queries with this
     * value.
     */
    private var showId = ""
    /**
     * loadArtists rebuilds this list from show.artists, and fetchArtistInfo then enriches and
     * reorders the same objects in place before notifying artistAdapter, which was built over this
     * list.
     */
    var artists = arrayListOf<Artist>()
        private set
    /**
     * Set only in fetchShow's callback; reading it earlier throws
     * UninitializedPropertyAccessException, so everything that reads show runs from bindShow or
     * later.
     */
    lateinit var show: HmShow
    lateinit var artistAdapter: SimpleBrvahAdapter
    private lateinit var playAdapter: TagAdapter<String>
    private lateinit var tvDramaInfoTitle: android.widget.TextView
    /**
     * Flipped by a long press on the title and again after a successful save; bindShow shows or
     * hides every view in editViews based on it.
     */
    private var editMode = false
    private val editViews = arrayListOf<View>()

    /**
     * Tints the status bar and the toolbar with a colour picked from the cover palette.
     */
    private fun applyThemeColor(colorDark: Int) {
        window.statusBarColor = colorDark
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(colorDark)
    }

    /**
     * Creates a new adapter over the current artists list, so it must run after loadArtists
     * replaces that list; artists are laid out two per row.
     */
    fun setupArtistList() {
        artistAdapter = SimpleBrvahAdapter(R.layout.layout_artist_b, artists)
        rvShowArtist.layoutManager = GridLayoutManager(ctx, 2)
        rvShowArtist.adapter = artistAdapter
        rvShowArtist.hasFixedSize()

        // Clicks do nothing for an artist whose banner is null or empty; only fetchArtistInfo
        // copies banners from the database, so a name not found there keeps whatever banner
        // Artist(name) gave it.
        artistAdapter.setOnItemClickListener { adapter, _, position ->
            if (artists[position].banner.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            // 跳转到艺人界面
            ArtistActivity.launch(this.ctx, name = artists[position].name.toChineseVariant())
        }
    }

    /**
     * Splits on commas without trimming, so "A, B" yields "A" and " B" with a leading space. Each
     * piece becomes an Artist, then the adapter is rebuilt and the database lookup starts.
     */
    fun loadArtists() {
        artists = show.artists.split(",").map { name -> Artist(name) } as ArrayList<Artist>
        setupArtistList()
        fetchArtistInfo()
    }

    /**
     * Looks up a Drama whose name equals the whole plays string, so "A,B" only matches a drama
     * literally named "A,B". On a hit the drama card replaces the play tags and the drama title
     * opens the synopsis dialog; on no hit or an error only the card is hidden.
     */
    fun loadDramaByPlay() {
        // Returns without querying when plays contains "1", the separator the edit fields use; the
        // card visibility is then left unchanged.
        if (show.plays.contains("1")) return
        BmobQuery<Drama>().addWhereEqualTo("name", show.plays).findObjects(object : FindListener<Drama>() {
            override fun done(list: List<Drama>?, e: BmobException?) {
                if (e == null && list != null && list.isNotEmpty()) {
                    val d = list[0] ?: return
                    dramaBigTitleLazy.value.text = "《${d.name.toChineseIfNeeded()}》"
                    d.image?.let { image ->
                        dramaBgLazy.value.loadImageWithOptions(image)
                    }
                    dramaCardLazy.value.setOnClickListener {
                        DramaDetailActivity.launch(ctx, d.name.toString())
                    }
                    dramaCardLazy.value.visibility = View.VISIBLE
                    tflPlay.visibility = View.GONE
                    tvDramaInfoTitle.visibility = View.VISIBLE
                    tvDramaInfoTitle.setOnClickListener {
                        showDramaDialog(d)
                    }
                } else {
                    dramaCardLazy.value.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Can run many times: on first load, on each edit-mode toggle, and after each save through
     * fetchShow. Each run calls incrementCount again and restarts the artist, organization and
     * drama lookups.
     */
    private fun bindShow() {

        show.incrementCount()


        tvShowTitle.text = show.title.toChineseIfNeeded()

        llOrg.setTextOrHide(show.orgName.toChineseIfNeeded())
        // The organization lookup only runs for a non-blank name.
        if (show.orgName.isNotBlank()) {
            fetchOrganization()
        }

        // With a city the line reads "[city]theater", so city "A" and theater "B" give "[A]B";
        // without a city only the theater is used.
        llTheater.setTextOrHide(
            if (show.city.isBlank())
                show.theater.toChineseIfNeeded()
            else "[${show.city.toChineseIfNeeded()}]${show.theater.toChineseIfNeeded()}"
        )

        llShowTime.setTextOrHide(show.time)


        /*
          0a. 如果没有艺人则隐藏艺人列表, 否则加载艺人列表
         */

        if (show.artists.isBlank()) {
            rvShowArtist.visibility = View.GONE
            tvAvatarTitle.visibility = View.GONE
        } else {
            rvShowArtist.visibility = View.VISIBLE
            tvAvatarTitle.visibility = View.VISIBLE
            // 加载艺人
            loadArtists()
        }

        /*
          0b. 如果没有片名直接尝试自动识别下, 识别不出来就不要了
         */
        if (show.plays.isBlank()) {
            // When no plays are listed, one is guessed from the title. The guess is written into
            // show.plays, so it reaches etPlay below and is stored by a later save.
            show.plays = BizUtil.guessPlays(show.title.toChineseIfNeeded())
        }
        // Checked again because the guess can also be blank.
        if (show.plays.isBlank()) {
            tflPlay.visibility = View.GONE
            tvPlayTitle.visibility = View.GONE
        } else {
            tflPlay.visibility = View.VISIBLE
            tvPlayTitle.visibility = View.VISIBLE
            setupPlayTags()
        }

        /*
        0c. 演出信息链接
         */
        if (show.link.isNotBlank()) {
            btnLink.visibility = View.VISIBLE
            btnLink.setOnClickListener {
                // Passes the link, the show_info label joined to the title, the cover and the info
                // text.
                openWeb(show.link, "${getString(R.string.show_info)}:${show.title}", show.cover, show.info)
            }
        } else btnLink.visibility = View.GONE

        /*
        0c. 购票信息
         */
        if (show.ticketInfo.isNotBlank() && show.ticketInfo != "免费") {
            btnTicket.visibility = View.VISIBLE
            btnTicket.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(show.ticketInfo))
                startActivity(intent)
                showToast(getString(R.string.ticket_service_from_internet), ctx)
            }
        } else btnTicket.visibility = View.GONE
        // 审核模式下隐藏
        if (isReviewingVersion(this)) {
            btnTicket.visibility = View.GONE
        }

        /*
        0d. 活动图
         */
        if (show.liveCover.isNotBlank()) {
            btnLivePic.visibility = View.VISIBLE
            btnLivePic.setOnClickListener {
                // Hands over the record id, live cover, title and expiry time.
                LivePicActivity.start(ctx, show.objectId, show.liveCover, show.title, show.expireTime)
            }
        } else btnLivePic.visibility = View.GONE

        /*
         * 封面大图点击查看
         */
        ivShow.setOnClickListener { PicPager2Activity.start(this.ctx, show.avatar) }

        /*
        0c. 封面主体色
         */
        try {
            // Once the bitmap loads, it is set on ivShow and a palette of up to 28 colours is
            // generated asynchronously. Dark vibrant is used when present; when it returns the 0
            // default, dark muted is used, falling back to colorPrimary. Exceptions thrown while
            // starting the load are swallowed, so the status bar keeps the colour set in onCreate.
            ivShow.loadImageWithOptions(show.avatar, 0, 0, listener = object : LoadImageListener {
                override fun onImageLoaded(resource: Bitmap) {
                    ivShow.setImageBitmap(resource)
                    Palette.from(resource)
                        .maximumColorCount(28)
                        .generate { it?.apply {
                            // 默认值传0, 返回0即表示取不到该颜色
                            val darkVibrantColor = getDarkVibrantColor(0)
                            if (darkVibrantColor != 0) {
                                applyThemeColor(darkVibrantColor)
                            } else {
                                // 深色主体色
                                applyThemeColor(getDarkMutedColor(ContextCompat.getColor(ctx, R.color.colorPrimary)))
                            }
                        }}

                }

                // The placeholder is ignored; ivShow is only set when the real image loads.
                override fun onPlaceholderLoaded(placeholder: Drawable?) {}
            })
        } catch (_: Exception) {}


        /*
        4. 加载信息
         */
        if (show.info.isNotBlank()) {
            tvDesc.visibility = View.VISIBLE
            tvInfoTitle.visibility = View.VISIBLE
            // Literal backslash-n sequences in info become real line breaks, and four leading
            // spaces indent the first line.
            tvDesc.setCollapsibleText("    ${show.info.replace("\\n", "\n").toChineseIfNeeded()}", TextView.BufferType.NORMAL, 4)
        } else {
            tvDesc.visibility = View.GONE
            tvInfoTitle.visibility = View.GONE
        }

        /*
         * 编辑模式
         */
        editViews.forEach { it.visibility = if (editMode) View.VISIBLE else View.GONE }
        // Edit fields are refilled on every bind, so toggling edit mode discards any unsaved
        // edits.
        etTitle.setText(show.title)
        etTheater.setText(show.theater)
        etOrg.setText(show.orgName)
        // Lists are shown with "1" in place of commas, so "A,B" becomes "A1B". Items that are
        // exactly one space are dropped, and other whitespace is kept. The save handler in
        // onCreate reverses this.
        etArtist.setText(show.artists.split(",").filter { it != " " }.joinToString("1"))
        etInfo.setText(show.info)
        etPlay.setText(show.plays.split(",").filter { it != " " }.joinToString("1"))

        // Runs last because on a match it hides tflPlay, which the plays branch above may have
        // just made visible.
        loadDramaByPlay()
    }

    /**
     * Creates one tag per comma-separated play, shown in book-title marks, and no tag is ever
     * selected. A tap searches for the raw play name, read again from show.plays at click time and
     * not converted.
     */
    fun setupPlayTags() {
        val keys = show.plays.split(",")
        playAdapter = object : TagAdapter<String>(keys) {
            override fun getView(parent: FlowLayout, position: Int, sk: String): View {
                val tv = layoutInflater.inflate(R.layout.layout_search_keyword, tflPlay, false) as TextView
                tv.text = "《${sk.toChineseIfNeeded()}》"
                return tv
            }

            override fun isSelected(position: Int, s: String) = false
        }
        tflPlay.adapter = playAdapter
        tflPlay.setOnTagClickListener { _, position, _ ->
            // 搜索标签
            SearchResActivity.launch(this.ctx, show.plays.split(",")[position])
            true
        }
    }

    /**
     * Renders the drama's HTML desc in a WebView inside an alert dialog; with a null desc the
     * dialog opens with an empty web view.
     */
    private fun showDramaDialog(drama: Drama) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_drama_info, null)
        val webView = dialogView.findViewById<WebView>(R.id.webview)
        drama.desc?.let { desc ->
            webView.loadDataWithBaseURL(null, desc, "text/html; charset=utf-8", "UTF-8", null)
        }

        AlertDialog.Builder(this)
            .setTitle("剧情简介")
            .setView(dialogView)
            .setPositiveButton("关闭") {d,_-> d.dismiss()}
            .show()
    }


    /**
     * Views must all be bound before fetchShow's callback runs bindShow, which is why the lookups
     * come before the fetch.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This default colour stays until the cover palette replaces it.
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.colorPrimaryDark)

        setContentView(R.layout.activity_show)
        setupToolbarPadding()
        btnEdit = findViewById(R.id.btn_edit)
        btnLink = findViewById(R.id.btn_link)
        btnLivePic = findViewById(R.id.btn_live_pic)
        btnTicket = findViewById(R.id.btn_ticket)
        etArtist = findViewById(R.id.et_artist)
        etInfo = findViewById(R.id.et_info)
        etOrg = findViewById(R.id.et_org)
        etPlay = findViewById(R.id.et_play)
        etTheater = findViewById(R.id.et_theater)
        etTitle = findViewById(R.id.et_title)
        ivShow = findViewById(R.id.iv_show)
        ActivityTransitionHelper.consumeHeroTransition(this, ivShow)
        ivOrgBg = findViewById(R.id.iv_org_bg)
        llEc = findViewById(R.id.ll_ec)
        llOrg = findViewById(R.id.ll_org)
        llOrgBig = findViewById(R.id.ll_org_big)
        llShowTime = findViewById(R.id.ll_show_time)
        llTheater = findViewById(R.id.ll_theater)
        rvShowArtist = findViewById(R.id.rv_show_artist)
        tflPlay = findViewById(R.id.tfl_play)
        tvAvatarTitle = findViewById(R.id.tv_avatar_title)
        tvDesc = findViewById(R.id.tv_desc)
        tvInfoTitle = findViewById(R.id.tv_info_title)
        tvOrgNameBig = findViewById(R.id.tv_org_name_big)
        tvPlayTitle = findViewById(R.id.tv_play_title)
        tvShowTitle = findViewById(R.id.tv_show_title)
        roundAvatar = findViewById(R.id.riv)
        tvDramaInfoTitle = findViewById(R.id.tv_info_title_drama)



        val id = intent.getStringExtra("id")
        // A missing id shows a failure toast and finishes the activity.
        if (id == null) {
            showFailureToast()
            finish()
        } else {
            showId = id
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.show_info)


        showLoading()
        fetchShow()

        // Reports a problem with this record through showErrorDialog, passing 5 and the show id.
        llEc.setOnClickListener { showErrorDialog(5, showId) }
        // Toggles edit mode and rebinds only for a logged-in user whose level is at least 100; the
        // event is consumed in every case.
        tvShowTitle.setOnLongClickListener {
            if (BmobUser.getCurrentUser(User::class.java) != null && BmobUser.getCurrentUser(User::class.java).level >= 100) {
                editMode = !editMode
                bindShow()
            }
            true
        }


        loadAd()

        // edit mode init
        editViews.add(btnEdit)
        editViews.add(etTitle)
        editViews.add(etOrg)
        editViews.add(etTheater)
        editViews.add(etPlay)
        editViews.add(etArtist)
        editViews.add(etInfo)
        // Turns "1" separators back into commas: " A1B1 " trims to "A1B1", splits into A, B and an
        // empty item, drops the empty item and joins to "A,B". Title, org, theater and info are
        // saved as typed. On success edit mode is switched off and the record is refetched; on
        // failure show keeps the local edits and a toast appears.
        btnEdit.setOnClickListener {
            show.title = etTitle.text.toString()
            show.plays = etPlay.text.toString().trim().split("1").filter { it != " " && it != "" }.joinToString(",")
            show.orgName = etOrg.text.toString()
            show.artists = etArtist.text.toString()
                .trim().split("1").filter { it != " " && it != "" }.joinToString(",")
            show.theater = etTheater.text.toString()
            show.info = etInfo.text.toString()
            show.update(object : UpdateListener() {
                override fun done(e: BmobException?) {
                    if (e == null) {
                        editMode = !editMode
                        fetchShow()
                    } else {
                        showFailureToast()
                    }
                }
            })
        }
    }

    /**
     * The share menu is inflated only when sharing is available; returning true still lets the
     * menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (ctx.isShareAvailable()) {
            menuInflater.inflate(R.menu.menu_show_detail, menu)
        }
        return true
    }

    /**
     * The wechat item shares the current show; any other item, including the home-up arrow,
     * finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_wechat) {
            MinaUtil.shareMiniProgram(ctx,show = show)
        } else {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Queries artists whose name is in the converted name list, then matches each local artist by
     * converted name. Matched artists take banner and order, and those with no banner or a banner
     * equal to the cover lose 10000; unmatched artists get -20000. Sorting by descending order
     * keeps orders 5, -9995 and -20000 in that sequence, putting artists with their own banners
     * first.
     */
    fun fetchArtistInfo() {

        BmobQuery<Artist>().addWhereContainedIn("name", artists.map { it.name.toChineseVariant() })
            .findObjects(object : FindListener<Artist>() {
                override fun done(list: List<Artist>?, e: BmobException?) {
                    // On an error or a null list the artists stay in their original order and are
                    // not enriched.
                    if (list == null || e != null) return

                    artists.forEach {
                        val a = list.firstOrNull { a -> a.name.toChineseVariant() == it.name.toChineseVariant() }
                        if (a != null) {
                            it.banner = a.banner
                            it.order = a.order
                            if (a.banner.isNullOrBlank() || a.banner == show.avatar) {
                                // 没有单独横幅的艺人排在后面
                                it.order -= 10000
                            }
                            // Only matched names are converted for display.
                            it.name = it.name.toChineseIfNeeded()
                        } else {
                            // 数据库中没有找到该艺人
                            it.order = -20000
                        }
                    }

                    // sort之后显示
                    artists.sortWith(compareBy { -it.order })
                    // Needed because the list was changed in place and not replaced.
                    artistAdapter.notifyDataSetChanged()
                }

            })

    }

    /**
     * 获取组织详细信息
     */
    fun fetchOrganization() {
        // Matches organizations whose name or name2 contains the converted org name and uses the
        // first result for the large organization card. With no result or an error, the card is
        // not changed.
        BmobQuery<Organization>().or(arrayListOf(
            BmobQuery<Organization>().addWhereContains("name", show.orgName.toChineseVariant()),
            BmobQuery<Organization>().addWhereContains("name2", show.orgName.toChineseVariant())
        )).findObjects(object : FindListener<Organization>() {
            override fun done(list: List<Organization>?, e: BmobException?) {
                if (e == null && list != null && list.isNotEmpty()) {
                    val oh = list[0]
                    llOrgBig.visibility = View.VISIBLE

                    llOrgBig.setOnClickListener {
                        openOrg(oh.name)
                    }
                    ivOrgBg.loadImageWithOptions(oh.cover)
                    tvOrgNameBig.text = oh.name.toChineseIfNeeded()
                    roundAvatar.loadImageWithOptions(oh.logoImg)

                }
            }
        })
    }

    /**
     * Fetches the record by showId, hides the loading state and binds the result. It is also
     * called after each successful save, so bindShow reruns with fresh data.
     */
    private fun fetchShow() {
        BmobQuery<HmShow>().getObject(showId, object : QueryListener<HmShow>() {
            override fun done(show: HmShow?, e: BmobException?) {
                hideLoading()
                if (e != null && show == null) {
                    showFailureToast()
                    finish()
                    return
                }
                this@ShowActivity.show = show!!
                bindShow()
            }
        })
    }

}
