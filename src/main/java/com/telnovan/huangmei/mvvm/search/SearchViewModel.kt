/*
 * Holds the search screen's state: the keyword being submitted, hot keywords loaded from a Bmob
 * table, and recent keywords persisted under the recent_keyword key. submitKeyword is the entry
 * point. It records the keyword as current and resolves a type of "unknown" through a Bmob lookup
 * when needed. Then saveCurrentKeyword moves it to the front of the recent list before
 * BizUtil.openSearch runs. hotLoading and recentLoading are raised while their lists change and
 * lowered afterwards, for views bound to them.
 */
package com.telnovan.huangmei.mvvm.search

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.image.SearchKeyword
import com.telnovan.huangmei.tool.CacheManager
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.toDisplayForm
import com.telnovan.huangmei.utils.toQueryForm
import io.paperdb.Paper

class SearchViewModel(context: Context) {

    var currentKeyword = ObservableField(SearchKeyword())
    val hotKeywords = ArrayList<SearchKeyword>()
    var recentKeywords = ArrayList<SearchKeyword>()

    val hotLoading = ObservableBoolean(false)
    val recentLoading = ObservableBoolean(false)

    companion object {

    }

    /**
     * Writes the now empty list to Paper under the same recent_keyword key that saveCurrentKeyword
     * uses.
     */
    fun clearRecent() {
        recentLoading.set(true)
        recentKeywords.clear()
        recentLoading.set(false)
        Paper.book().write("recent_keyword", recentKeywords)
    }

    /**
     * Asks for at most count keywords searched more than 10 times, most searched first, skipping
     * deleted ones; the result arrives asynchronously in done.
     */
    private fun fetchHotKeywords(count: Int) {
        val query = BmobQuery<SearchKeyword>()
        query.order("-searchCount")
        query.addWhereNotEqualTo("isDelete", true)
        query.addWhereGreaterThan("searchCount", 10)
        query.setLimit(count)
        query.findObjects(object : FindListener<SearchKeyword>() {
            override fun done(list: MutableList<SearchKeyword>?, e: BmobException?) {
                // hotLoading is cleared after this branch whatever the result.
                if (e == null && !list.isNullOrEmpty()) {
                    // Compares the whole list by element equality, so an identical result skips
                    // rebuilding.
                    if (hotKeywords != list) {
                        hotKeywords.clear()
                        // Each record is changed in place: text goes to display form, and
                        // displayText is prefixed with a fire emoji when status is hot, otherwise
                        // with the status string itself.
                        hotKeywords.addAll(list!!.map {
                            it.text = it.text.toDisplayForm()
                            it.displayText = "${if (it.status == "hot") "🔥" else it.status}${it.text.toDisplayForm()}"
                            return@map it
                        })
                        hotLoading.set(false)
                    }
                }
                hotLoading.set(false)
            }
        })
    }

    fun loadRecentKeywords() {
        recentLoading.set(true)
        recentKeywords.clear()
        recentKeywords.addAll(CacheManager.read<ArrayList<SearchKeyword>>("recent_keyword"))
        recentLoading.set(false)
    }

    /**
     * An equal keyword is removed before inserting at index 0, so a repeated search moves to the
     * front rather than appearing twice; the whole list is then written to Paper.
     */
    private fun saveCurrentKeyword() {
        recentLoading.set(true)
        if (currentKeyword.get() in recentKeywords) {
            recentKeywords.remove(currentKeyword.get())
        }
        currentKeyword.get()?.let { recentKeywords.add(0, it) }
        recentLoading.set(false)
        Paper.book().write("recent_keyword", recentKeywords)
    }

    /**
     * currentKeyword is set before the type check because saveCurrentKeyword, reached later
     * through search, stores currentKeyword rather than its own argument.
     */
    fun submitKeyword(ctx: Context, kw: SearchKeyword?) {
        kw?.let {
            currentKeyword.set(it)
        }
        if (kw == null) {
            return
        }
        if (kw.type == "unknown") {
            searchWithConfiguredType(ctx, kw)
        } else {
            search(ctx, kw)
        }
    }

    private fun search(ctx: Context, kw: SearchKeyword) {
        saveCurrentKeyword()
        BizUtil.openSearch(ctx, kw)
    }

    /**
     * Takes the most searched stored record with the same query-form text. A non-blank type from
     * it replaces unknown; otherwise unknown becomes an empty string. The search goes ahead even
     * when the query fails.
     */
    private fun searchWithConfiguredType(ctx: Context, kw: SearchKeyword) {
        val query = BmobQuery<SearchKeyword>()
        query.order("-searchCount")
        query.addWhereEqualTo("text", kw.text.toQueryForm())
        query.addWhereNotEqualTo("isDelete", true)
        query.setLimit(1)
        query.findObjects(object : FindListener<SearchKeyword>() {
            override fun done(list: MutableList<SearchKeyword>?, e: BmobException?) {
                if (e == null && list != null) {
                    val sameTxtKw = list.firstOrNull { it.type.isNotBlank() }
                    if (sameTxtKw != null) {
                        kw.type = sameTxtKw.type
                    }
                }
                if (kw.type == "unknown") {
                    kw.type = ""
                }
                search(ctx, kw)
            }
        })
    }

    /**
     * hotLoading is lowered in the fetch callback, not here.
     */
    fun loadHotKeywords(count: Int = 40) {
        hotLoading.set(true)
        fetchHotKeywords(count)
    }
}
