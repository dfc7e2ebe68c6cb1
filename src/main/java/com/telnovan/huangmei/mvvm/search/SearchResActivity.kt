/*
 * Shows search results for a keyword as a row of tabs, each a ResFragment for one resource type,
 * or hands a short keyword that names an artist over to ArtistActivity instead. The companion's
 * launch first sends keywords that match a genre store link to that store. Otherwise it starts
 * this activity with the keyword as an extra. onCreate normalises the keyword, may run the artist
 * lookup, and only then calls setupTabs. setupTabs fills the parallel categories and fragments
 * lists that SectionsPagerAdapter reads by position.
 */
package com.telnovan.huangmei.mvvm.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.tool.BgService
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.Constants
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.isChannel
import com.telnovan.huangmei.utils.isPurchased
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toDisplayForm
import com.telnovan.huangmei.utils.toQueryForm
import java.util.Objects
import kotlin.math.min

class SearchResActivity : BaseAdActivity() {
    private lateinit var viewPager: ViewPager
    private var pagerAdapter: SectionsPagerAdapter? = null

    /**
     * Set in onCreate when the incoming keyword differed from its display form and was converted
     * with toQueryForm.
     */
    private var keywordTransformed = false

    /**
     * Kept parallel with fragments: categories[i] supplies the tab title for fragments[i], so both
     * lists are filled by the same conditions in the same order.
     */
    val categories = ArrayList<ResCategory>()
    val fragments = ArrayList<Fragment>()

    var keyword: String = ""

    /**
     * Opera, image, accompaniment, show and encyclopedia tabs are always added. Video needs an
     * unpurchased app and a positive should_show_videos value, audio needs a non-empty
     * xmly_search_switch string, and news needs the Google channel and should_search_news. Each
     * optional check appears twice, once for the title and once for the fragment, so a change to
     * one must be mirrored in the other or titles shift against pages.
     */
    private fun setupTabs() {
        val purchased = isPurchased(ctx)
        val shouldShowVideo = !purchased && SharedPreferencesUtil.getInt("should_show_videos") > 0
        if (shouldShowVideo) {
            categories.add(ResCategory().apply { title = getString(R.string.video) })
        }
        categories.add(ResCategory().apply { title = getString(R.string.opera) })
        categories.add(ResCategory().apply { title = getString(R.string.image) })
        categories.add(ResCategory().apply { title = getString(R.string.accompaniment) })

        if (SharedPreferencesUtil.getString("xmly_search_switch") != "") {
            categories.add(ResCategory().apply { title = getString(R.string.audio) })
        }

        if (isChannel(this, Channel.GOOGLE) && SharedPreferencesUtil.getBoolean("should_search_news")) {
            categories.add(ResCategory().apply { title = getString(R.string.news) })
        }
        categories.add(ResCategory(Objects.requireNonNull(getString(R.string.show))))
        categories.add(ResCategory().apply { title = getString(R.string.encyclopedia) })

        if (!isPurchased(ctx) && SharedPreferencesUtil.getInt("should_show_videos") > 0) {
            fragments.add(ResFragment.newInstance(keyword, "video"))
        }
        fragments.add(ResFragment.newInstance(keyword, "opera"))
        fragments.add(ResFragment.newInstance(keyword, "pic"))
        fragments.add(ResFragment.newInstance(keyword, "acc"))
        if (SharedPreferencesUtil.getString("xmly_search_switch") != "") {
            fragments.add(ResFragment.newInstance(keyword, "xmly"))
        }

        if (isChannel(this, Channel.GOOGLE) && SharedPreferencesUtil.getBoolean("should_search_news")) {
            fragments.add(ResFragment.newInstance(keyword, "news"))
        }
        fragments.add(ResFragment.newInstance(keyword, "show"))
        fragments.add(ResFragment.newInstance(keyword, "nlg"))

        viewPager = findViewById(R.id.view_pager)

        // The adapter reads the activity's lists directly, so both must be complete before it is
        // attached here.
        pagerAdapter = SectionsPagerAdapter(Objects.requireNonNull(supportFragmentManager))
        viewPager.adapter = pagerAdapter

        val tabs = findViewById<TabLayout>(R.id.tabs)

        tabs.setupWithViewPager(viewPager)

        // At least five fragments are always added, so this is min(4 or more, 1) and keeps one
        // page on each side of the current one alive.
        viewPager.offscreenPageLimit = min(fragments.size - 1, 1)
    }

    private fun recordSearch(keyword: String) {
        BgService.recordKeyword(ctx, keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_res)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        transparentStatusBarFullScreen(true)
        val appbar = findViewById<View>(R.id.appbar)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupToolbarPadding(appbar)

        // A keyword already in display form is used as is; any other is converted with toQueryForm
        // and flagged in keywordTransformed. Without the extra, the elvis branch finishes the
        // activity.
        intent.getStringExtra("keyword")?.let { extra ->
            if (extra.toDisplayForm() == extra) {
                keyword = extra
            } else {
                keywordTransformed = true
                keyword = extra.toQueryForm()
            }

            // a short keyword may be an artist's name: open the artist page if one matches
            if (keyword.length < 4) {
                showLoading()
                // Matches the query form of the keyword against artist names, skipping records
                // flagged deleted; one hit is enough.
                BmobQuery<Artist>().addWhereEqualTo("name", keyword.toQueryForm())
                    .setLimit(1)
                    .addWhereNotEqualTo("isDeleted", true)
                    .findObjects(object : FindListener<Artist>() {
                        override fun done(artists: MutableList<Artist>?, e: BmobException?) {
                            hideLoading()
                            // A failed query or no match falls back to the normal result tabs. A
                            // match opens the artist page and closes this screen, so setupTabs
                            // never runs and viewPager stays uninitialised.
                            if (artists.isNullOrEmpty() || e != null) {
                                setupTabs()
                            } else {
                                ArtistActivity.launch(ctx, keyword = keyword, jumpResult = true)
                                finish()
                            }
                        }
                    })
            } else {
                setupTabs()
            }
        } ?: finish()

        // These run right away, without waiting for the artist lookup, so the search is recorded
        // and the interstitial shown even when the activity then hands over to the artist page.
        title = "搜索结果：${keyword} "
        recordSearch(keyword)
        showInterstitial()
    }

    override fun onDestroy() {
        // The guard is needed because viewPager is only assigned in setupTabs, which does not run
        // when an artist matched or the keyword extra was missing.
        if (::viewPager.isInitialized) {
            viewPager.adapter = null
        }
        fragments.clear()
        categories.clear()
        pagerAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun launch(ctx: Context, keyword: String) {
            // A keyword containing a genre store key opens that store with a toast instead of this
            // screen. Otherwise the configured opera name is stripped before the keyword is passed
            // on, so the opera name followed by other text searches only the other text.
            val yiName = ctx.getString(R.string.opera_name)
            val hasMatch = findMatchingEntry(keyword, yiName) != null
            if (hasMatch) {
                BizUtil.openGenreStore(ctx, keyword)
                showToast("免费下载${keyword}专属应用欣赏${keyword}")
            } else {
                val intent = Intent(ctx, SearchResActivity::class.java)
                intent.putExtra("keyword", keyword.replace(yiName, ""))
                ctx.startActivity(intent)
            }
        }

        // Returns the first genre entry whose key occurs in the keyword,
        // or null when the keyword mentions one of the excluded genres.
        fun findMatchingEntry(keyword: String, yiName: String): MutableMap.MutableEntry<String, String>? {
            // The first name is always excluded, and two specific opera names add three and two
            // more, so for the first of them the list holds four names. Any excluded name in the
            // keyword returns null before the store links are checked.
            val blackList = mutableListOf("豫剧")
            when (yiName) {
                "豫剧" -> {
                    blackList.add("曲剧")
                    blackList.add("越调")
                    blackList.add("河南坠子")
                }
                "秦腔" -> {
                    blackList.add("眉户")
                    blackList.add("碗碗腔")
                }
            }
            if (blackList.any { keyword.contains(it) }) {
                return null
            }
            // Entries are tried in the map's iteration order, and the first key contained in the
            // keyword wins.
            Constants.genreStoreLinks.forEach {
                if (keyword.contains(it.key)) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * Inner so it can read the activity's fragments and categories; each position indexes both
     * lists, which must stay the same length.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return categories[position].title
        }
    }
}
