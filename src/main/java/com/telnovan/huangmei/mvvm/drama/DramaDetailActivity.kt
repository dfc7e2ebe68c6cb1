/*
 * Shows one drama's detail page: banner, name, category tag, type, a description dialog and four
 * resource tabs. launch turns a Drama or a bare name into intent extras. onCreate first paints the
 * banner from any prefetched image, then binds a passed Drama, refetching it when desc is empty,
 * or fetches by name through DramaBmobRepository and opens SearchResActivity when nothing is
 * found. bindViews, setupPager, showDescDialog and the share click all read the lateinit drama, so
 * each runs only after it is assigned. The pager adapter reads the fragments and categories lists,
 * which setupPager fills once in matching order.
 */
package com.telnovan.huangmei.mvvm.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.DramaBmobRepository
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.framework.ActivityTransitionHelper
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.mvvm.search.ResCategory
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.utils.AppType
import com.telnovan.huangmei.utils.toChineseVariant
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isShareEnabled
import kotlinx.coroutines.launch
import kotlin.math.min

class DramaDetailActivity : BaseActivity() {
    /**
     * Assigned either from the "drama" extra or from a repository fetch; reading it earlier
     * throws, which the share click guards against.
     */
    lateinit var drama: Drama
    private val repository = DramaBmobRepository()

    /**
     * URL of the banner image already loaded, compared in bindViews to skip loading the same
     * picture twice.
     */
    private var imageUrl: String? = null

    /**
     * Tab fragments and their titles share indices; SectionsPagerAdapter reads both by position.
     */
    var fragments: List<ResFragment> = emptyList()

    var categories: List<ResCategory> = emptyList()

    @JvmField
    var subtitle: String = ""
    
    /**
     * Non-null once setupPager has built the tabs, which turns later setupPager calls into no-ops.
     */
    private var pagerAdapter: SectionsPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupToolbarPadding()
        transparentStatusBarFullScreen()
        title = ""

        val bannerView = findViewById<ImageView>(R.id.iv_banner)

        // 优先从 Intent 取预加载数据
        val dramaIdExtra = intent.getStringExtra("dramaId")?.takeIf { it.isNotBlank() }
        // Holds the drama id when present, otherwise the name; only its presence is checked, as
        // one condition for the early banner load.
        val name = dramaIdExtra ?: intent.getStringExtra("name")?.takeIf { it.isNotBlank() }
        val dramaImageExtra = intent.getStringExtra("dramaImage") ?: ""
        val dramaObj = intent.getSerializableExtra("drama") as? Drama
        // The dramaImage extra wins; otherwise the serialized Drama's image is used, else the
        // value is empty.
        val prefetchedImageUrl = dramaImageExtra.ifBlank { dramaObj?.image ?: "" }
        if (!name.isNullOrBlank() && prefetchedImageUrl.isNotBlank()) {
            // id/剧名 和 image 都有，直接用 Glide 加载，不等网络
            imageUrl = prefetchedImageUrl
            Glide.with(this).load(prefetchedImageUrl).centerCrop().into(bannerView)
        }

        if (dramaObj != null) {
            // 已有 Drama 对象，直接展示
            drama = dramaObj
            bindViews()
            findViewById<TextView>(R.id.tv_drama_info).setOnClickListener { showDescDialog() }
            setupPager()
            // desc 为空时补拉详情
            if (drama.desc.isNullOrEmpty()) {
                // Uses the object's name, falling back to the name extra; with neither, no refetch
                // happens and the description stays empty.
                val lookupName = drama.name ?: intent.getStringExtra("name")
                if (!lookupName.isNullOrBlank()) {
                    lifecycleScope.launch {
                        val fetched = repository.fetchDrama(lookupName)
                        if (fetched != null) {
                            // Only the header views are rebound here; the pager was built from the
                            // first object's name and is not rebuilt.
                            drama = fetched
                            bindViews()
                        }
                    }
                }
            }
        } else {
            // Without a name extra nothing is fetched and drama stays unassigned, so the page
            // shows no drama data.
            intent.getStringExtra("name")?.let { fetchDramaInfo(it) }
        }

        val shareView = findViewById<ImageView>(R.id.iv_share)
        if (shareView != null) {
            if (isShareEnabled(this)) {
                shareView.visibility = View.VISIBLE
                shareView.setOnClickListener {
                    // drama can still be unassigned while the fetch runs or when no name was
                    // given.
                    if (this@DramaDetailActivity::drama.isInitialized) {
                        MinaUtil.shareResource(this@DramaDetailActivity, MinaUtil.ResType.DRAMA, drama)
                    }
                }
            } else {
                shareView.visibility = View.GONE
            }
        }

    }

    /**
     * Runs in lifecycleScope, so the fetch is cancelled with the activity; on success it binds
     * views, wires the info click and builds the tabs.
     */
    fun fetchDramaInfo(name: String) {
        // Fetch drama data
        lifecycleScope.launch {
            val fetchedDrama = repository.fetchDrama(name)

            if (fetchedDrama != null) {
                drama = fetchedDrama
                bindViews()

                findViewById<TextView>(R.id.tv_drama_info).apply {
                    setOnClickListener {
                        showDescDialog()
                    }
                }

                // Initialize pager now that we have data
                setupPager()

            } else {
                // bmob中无此剧，跳转到资源列表，以剧名(name属性)搜索列表
                SearchResActivity.start(this@DramaDetailActivity, name)
                // Closing this page leaves the search results in its place instead of an empty
                // detail screen.
                finish()
            }
        }
    }

    private fun setupPager() {
        val drama = this.drama
        val name = drama.name.orEmpty()
        // A blank name gives no search key, so no tabs are built.
        if (name.isBlank()) return
        if (pagerAdapter != null) return // Already set up

        // mapOf keeps insertion order, so iterating keys and then values below pairs each title
        // with its keyword at the same index.
        val keywordMap = mapOf(
            getString(R.string.image) to "pic",
            getString(R.string.appreciation) to "mpByKeyword",
            getString(R.string.opera) to "opera",
            getString(R.string.show) to "show"
        )

        val newCategories = mutableListOf<ResCategory>()
        for (title in keywordMap.keys) {
            val category = ResCategory()
            category.title = title
            newCategories.add(category)
        }
        categories = newCategories

        val newFragments = mutableListOf<ResFragment>()
        for (keyword in keywordMap.values) {
            // Each tab queries resources for this drama name with one keyword; for example, the
            // opera tab uses "opera".
            newFragments.add(ResFragment.create2(name, keyword))
        }
        fragments = newFragments

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.tabs)

        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // 最多预加载一个相邻页面
        viewPager.offscreenPageLimit = min(fragments.size-1, 1)
    }

    /**
     * Can run again after a refetch, since every view is overwritten and the banner reloads only
     * when its URL changes.
     */
    fun bindViews() {
        val drama = this.drama

        val displayName = (drama.name ?: "").toChineseVariant()
        findViewById<TextView>(R.id.tv_drama_name).text = "《$displayName》"
        findViewById<TextView>(R.id.tv_drama_name_2).text = "《$displayName》"

        val tvSpecial: TextView = findViewById(R.id.tv_special)
        // The tag depends on which AppType's value equals "yue": for HMM it comes from the numeric
        // category (1 or 2), for JING from ageType; any other case gives an empty tag.
        val tags = if ("yue" == AppType.HMM.value) {
            // 黄梅大戏／小戏
            when (drama.category) {
                1 -> "【三十六本大戏之一】"
                2 -> "【七十二本小戏之一】"
                else -> ""
            }
        } else if ("yue" == AppType.JING.value) {
            // 京剧分类
            when (drama.ageType) {
                "tradition" -> "传统戏"
                "modern" -> "现代戏"
                "smallTheater" -> "小剧场戏剧"
                else -> ""
            }
        } else {
            ""
        }
        tvSpecial.text = tags

        findViewById<TextView>(R.id.tv_type).text = drama.createType

        // banner image — 即使 drama 内容相同也要检查 image 是否变化
        val newImage = drama.image ?: ""
        // Skips the load when the URL matches what onCreate already loaded through Glide, for
        // example a prefetched image equal to drama.image.
        if (newImage.isNotBlank() && newImage != imageUrl) {
            imageUrl=newImage
            val bannerView = findViewById<ImageView>(R.id.iv_banner)
            bannerView.loadImageWithOptions(newImage)
        }
    }

    /**
     * Shows drama.desc as HTML in a WebView inside a dialog; a null desc leaves the WebView empty.
     */
    fun showDescDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_drama_info, null)

        val webview = view.findViewById<WebView>(R.id.webview)
        drama.desc?.let { desc ->
            webview.loadDataWithBaseURL(null, desc, "text/html; charset=utf-8", "UTF-8", null)
        }

        val dialog = AlertDialog.Builder(this@DramaDetailActivity)
            .setTitle("剧情简介")
            .setView(view)
            .setPositiveButton("关闭") { dialog, which -> dialog.dismiss() }
            .create()
        dialog.show()
    }

    override fun onDestroy() {
        // Clear ViewPager first to cancel pending fragment transactions
        findViewById<ViewPager>(R.id.view_pager)?.adapter = null
        // Clear references to prevent memory leaks
        fragments = emptyList()
        categories = emptyList()
        pagerAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the activity's lists on every call, so both must keep the same length and order while
     * the adapter is attached.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence? = categories[position].title
    }

    companion object {

        /**
         * Opens the page by name only, with no Drama object and no shared-element cover.
         */
        fun start(context: Context, name: String) {
            launch(context, name)
        }

        /**
         * Example: with drama null and name "《X》", cleanName is "X" after toChineseVariant, and
         * objectId falls back to that same name, so both the name and dramaId extras carry it.
         */
        fun launch(ctx: Context, name: String = "", drama: Drama? = null, transitionCover: View? = null) {
        // 优先取 Drama 对象的各字段，fallback 到传入的 name
            val dramaName = drama?.name ?: name
            val cleanName = dramaName
                ?.replace("《", "")
                ?.replace("》", "")
                ?.toChineseVariant()
                ?: ""
            val objectId = drama?.objectId?.takeIf { it.isNotBlank() } ?: cleanName
            val image = drama?.image ?: ""

            val intent = Intent(ctx, DramaDetailActivity::class.java)
            if (cleanName.isNotBlank()) {
                intent.putExtra("name", cleanName)
            }
            if (objectId.isNotBlank()) {
                intent.putExtra("dramaId", objectId)
            }
            if (image.isNotBlank()) {
                intent.putExtra("dramaImage", image)
            }
            // Passing the whole object lets onCreate bind the views at once instead of fetching.
            if (drama != null) {
                intent.putExtra("drama", drama)
            }

            // 只有同时有 objectId 和 image 时才执行共享元素过渡动画
            val cover = if (objectId.isNotBlank() && image.isNotBlank()) transitionCover else null
            ActivityTransitionHelper.startActivityWithTransition(ctx, intent, cover)
        }
    }
}
