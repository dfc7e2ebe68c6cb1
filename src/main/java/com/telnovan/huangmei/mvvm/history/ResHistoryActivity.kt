/*
 * Shows a two-tab history screen. Each tab is a ResFragment created with "::history" and a
 * category key, paged by a ViewPager and labelled with a ResCategory title. fragments and
 * categories are parallel lists. The adapter reads fragments[position] for pages and
 * categories[position].title for tab labels, so both lists must be filled in the same order before
 * the adapter is attached. onDestroy detaches the adapter, then empties both lists.
 */
package com.telnovan.huangmei.mvvm.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.search.ResCategory
import com.telnovan.huangmei.mvvm.search.ResFragment

class ResHistoryActivity : BaseActivity() {
    val fragments = ArrayList<Fragment>()
    val categories = ArrayList<ResCategory>()
    var pagerAdapter: SectionsPagerAdapter? = null
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_history)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbarPadding(this)
            // viewPager is assigned here, inside the toolbar block, because it must be set before
            // the adapter is attached further down.
            viewPager = this@ResHistoryActivity.findViewById(R.id.view_pager)
            setSupportActionBar(this)
            // Failures while styling the window bars are only logged, so the up button and title
            // below are still set.
            try {
                with(window) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
                    navigationBarColor = ContextCompat.getColor(mContext, R.color.transparent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this@ResHistoryActivity.title = getString(R.string.res_history)
        }

        ResCategory().apply {
            title = getString(R.string.opera)
            categories.add(this)
        }
        ResCategory().apply {
            title = getString(R.string.accompaniment)
            categories.add(this)
        }

        // The order must match categories: "opera" first and "acc" second, or the tabs get the
        // wrong labels.
        fragments.add(ResFragment.create2("::history", "opera"))
        fragments.add(ResFragment.create2("::history", "acc"))
        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabs).apply {
            setupWithViewPager(viewPager)
        }
        // With two fragments this gives a limit of 1, so the ViewPager keeps both pages alive
        // while either is shown.
        viewPager.offscreenPageLimit = fragments.size - 1
    }

    override fun onDestroy() {
        // The guard avoids an exception if onCreate stopped before viewPager was assigned.
        if (::viewPager.isInitialized) viewPager.adapter = null
        fragments.clear()
        categories.clear()
        pagerAdapter = null
        super.onDestroy()
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ResHistoryActivity::class.java))
        }
    }

    /**
     * It is an inner class so it can read the activity's fragments and categories lists directly.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // This throws if categories holds fewer entries than fragments.
            return categories[position].title
        }
    }
}
