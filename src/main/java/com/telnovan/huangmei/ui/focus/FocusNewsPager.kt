/*
 * Holds the list and the loading, failure and more-available flags as Compose state that the
 * screens read, plus a page counter. reload and loadMore both end in load, which fetches one page
 * in scope and then either replaces items or extends them. Only the newest job is kept, and reload
 * cancels it before starting over.
 */
package com.telnovan.huangmei.ui.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pages of focus news for the focus list screens, zero based: page 0 replaces the list, later
 * pages are appended. A full page means there may be more.
 */
class FocusNewsPager(
    private val scope: CoroutineScope,
    private val pageSize: Int,
    private val fetch: suspend (page: Int) -> Result<List<FocusNews>>,
) {
    /**
     * Compared by reference: a screen that marks items in place publishes a copy of the list,
     * which equals the old one element for element.
     */
    @JvmField
    val items: MutableState<List<FocusNews>> = mutableStateOf(emptyList(), referentialEqualityPolicy())

    @JvmField
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /** Set when the first page failed, so the screen offers a retry. */
    @JvmField
    val failed: MutableState<Boolean> = mutableStateOf(false)

    /**
     * With pageSize 20, a page of 20 sets it and a page of 13 or 0 clears it. A total that is an
     * exact multiple of 20 therefore costs one more request, which returns empty.
     */
    @JvmField
    val hasMore: MutableState<Boolean> = mutableStateOf(false)

    private var page = 0
    private var loadJob: Job? = null

    /** Cancels a running load and starts again from page 0. */
    fun reload() {
        loadJob?.cancel()
        page = 0
        load()
    }

    /** The next page, only while none is loading and the last one was full. */
    fun loadMore() {
        if (loadJob?.isActive == true || !hasMore.value) {
            return
        }
        page++
        load()
    }

    private fun load() {
        // Captured before launching, since page can change while the fetch runs.
        val requested = page
        loading.value = true
        loadJob = scope.launch {
            fetch(requested).onSuccess { list ->
                items.value = if (requested == 0) list else items.value + list
                hasMore.value = list.isNotEmpty() && list.size % pageSize == 0
                failed.value = false
            }.onFailure {
                // A failed later page steps back, so reaching the end of the list again retries it.
                if (requested > 0 && page == requested) page-- else hasMore.value = false
                // A later page that fails sets failed to false, so the retry view only ever
                // appears for page 0.
                failed.value = requested == 0
            }
            loading.value = false
        }
    }
}
