package com.telnovan.huangmei.ui.focus

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import unnamed.BaseActivity
import unnamed.ServiceLocator
import unnamed.WebLauncher

/**
 * 并非传奇的传奇 (严凤英): the episodes of that series in sortOrder; a tap opens the episode's page
 * and marks it as the selected one, remembered across visits. Opened by the deep link
 * /flist/cqyfy (no extras).
 */
class FocusSpecialYfyActivity : BaseActivity() {

    /** The object id of the last episode opened. */
    var selectedId: String = ""

    @JvmField
    val pager = FocusNewsPager(lifecycleScope, PAGE_SIZE) { page ->
        ServiceLocator.searchApi().fetchSpecialFocusNews(page, PAGE_SIZE, SERIES, "sortOrder").onSuccess { list ->
            for (news in list) {
                news.selected = news.objectId == selectedId
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentNavigation()
        selectedId = SharedPreferencesUtil.getString(KEY_SELECTED_ID) ?: ""
        setContent {
            FocusNewsScreen(SERIES, pager, onBack = { finish() }) { news -> open(news) }
        }
        pager.reload()
    }

    private fun open(news: FocusNews) {
        WebLauncher.openWebPage(this, news.url, news.title, null, null, null, 120)
        selectedId = news.objectId ?: ""
        SharedPreferencesUtil.putString2(KEY_SELECTED_ID, selectedId)
        // Exactly one episode stays marked: the one just saved.
        val items = pager.items.value
        for (item in items) {
            item.selected = item.objectId == selectedId
        }
        pager.items.value = items.toList()
    }

    companion object {
        const val PAGE_SIZE = 20
        const val SERIES = "并非传奇的传奇"
        const val KEY_SELECTED_ID = "selectedId"
    }
}
