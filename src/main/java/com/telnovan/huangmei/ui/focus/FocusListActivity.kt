/*
 * Builds a FocusNewsPager whose fetch asks searchApi for one page of "latest" focus news filtered
 * by keyword. It shows the list through FocusNewsScreen, and onCreate loads page 0.
 */
package com.telnovan.huangmei.ui.focus

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import unnamed.BaseActivity
import unnamed.ServiceLocator
import unnamed.WebLauncher

/**
 * 精选: the focus news, all of them or those whose title holds the link's keyword, by descending
 * sortOrder; a tap opens the item's page. Opened by the deep link /focus/list with the extras
 * "keyword" and "style".
 */
class FocusListActivity : BaseActivity() {

    /**
     * Empty when the link has no "keyword" extra; a blank keyword also makes the title fall back
     * to the default.
     */
    val keyword: String by lazy { intent.getStringExtra("keyword") ?: "" }

    /** The link's "style" number; the plain list draws every style the same way. */
    val style: Int by lazy { intent.getIntExtra("style", 0) }

    /**
     * Created along with the activity, but the fetch lambda reads keyword only when a page is
     * requested. That happens after onCreate has called reload, so the lazy intent read is
     * deferred until then.
     */
    @JvmField
    val pager = FocusNewsPager(lifecycleScope, PAGE_SIZE) { page ->
        ServiceLocator.searchApi().fetchFocusNews(page, PAGE_SIZE, "latest", keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentNavigation()
        val title = keyword.ifBlank { "精选" }
        setContent {
            FocusNewsScreen(title, pager, onBack = { finish() }) { news ->
                WebLauncher.openWebPage(this, news.url, news.title, null, null, null, 120)
            }
        }
        pager.reload()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
