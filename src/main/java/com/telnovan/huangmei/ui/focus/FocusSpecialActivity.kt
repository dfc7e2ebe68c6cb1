/*
 * The same screen as the focus list, fed by fetchSpecialFocusNews for one series with "-updatedAt"
 * ordering and 30 items per page. onCreate loads page 0.
 */
package com.telnovan.huangmei.ui.focus

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import unnamed.BaseActivity
import unnamed.ServiceLocator
import unnamed.WebLauncher

/**
 * 秦腔新势力: the focus news of that series, latest update first, with the series prefix taken off
 * each title; a tap opens the item's page. Opened by the deep link /qqxls/list (no extras).
 */
class FocusSpecialActivity : BaseActivity() {

    @JvmField
    val pager = FocusNewsPager(lifecycleScope, PAGE_SIZE) { page ->
        ServiceLocator.searchApi().fetchSpecialFocusNews(page, PAGE_SIZE, SERIES, "-updatedAt").onSuccess { list ->
            for (news in list) {
                // Titles are changed in place inside onSuccess, before the pager receives the
                // list. Both the spaced ASCII bar and the full-width bar forms are removed, so
                // "SERIES | A" becomes "A".
                news.title = news.title.replace("$SERIES | ", "").replace("$SERIES｜", "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentNavigation()
        setContent {
            FocusNewsScreen(SERIES, pager, onBack = { finish() }) { news ->
                WebLauncher.openWebPage(this, news.url, news.title, null, null, null, 120)
            }
        }
        pager.reload()
    }

    companion object {
        const val PAGE_SIZE = 30
        const val SERIES = "秦腔新势力"
    }
}
