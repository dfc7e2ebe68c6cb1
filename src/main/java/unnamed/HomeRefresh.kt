/*
 * Thin wrappers over one RefreshJobsCoroutine run, plus the news pager. Each launch variant fixes
 * the forceRefresh and direction flags and awaits the run inside coroutineScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The three forms of HomeViewModel.loadPage's refresh: one RefreshJobsCoroutine run, with the
 * direction / preferNetwork flags that loadPage chose between them.
 */

internal suspend fun HomeViewModel.launchClean(index: Int, flags: Int, forceRefresh: Boolean, preferNetwork: Boolean) =
    refreshHome(index, forceRefresh, true, preferNetwork)

/**
 * launchClean passes direction true and this passes false; otherwise they match.
 */
internal suspend fun HomeViewModel.launchFetch(index: Int, flags: Int, forceRefresh: Boolean, preferNetwork: Boolean) =
    refreshHome(index, forceRefresh, false, preferNetwork)

/**
 * Never forces a refresh and always passes direction false.
 */
internal suspend fun HomeViewModel.launchLoad(index: Int, flags: Int, preferNetwork: Boolean) =
    refreshHome(index, false, false, preferNetwork)

private suspend fun HomeViewModel.refreshHome(index: Int, forceRefresh: Boolean, direction: Boolean, preferNetwork: Boolean) =
    coroutineScope {
        with(RefreshJobsCoroutine(index, this@refreshHome, forceRefresh, direction, preferNetwork)) { invoke() }
    }

/** Loads the next news page, unless one is loading or there is no more (LoadNewsCallback). */
fun HomeViewModel.loadNews() {
    val job = initJob
    // && binds before ||, so this reads as "job active, or no more news"; either one stops the
    // call.
    if (job != null && job.isActive || !_state.value.newsHasMore) return
    // The page number is incremented before launch, so the loader receives the new page.
    val page = ++currentPage
    initJob = viewModelScope.launch { loadHomeNewsPage(page) }
}
