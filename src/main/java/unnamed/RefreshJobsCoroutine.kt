/*
 * Performs one home-page refresh pass for HomeViewModel. After a short wait for stored settings,
 * it starts each section load as its own viewModelScope job and waits up to 18 s for all of them.
 * The jobs belong to viewModelScope, so they keep running after that wait times out. It then
 * either schedules a retry or ends the loading state. A retry needs remaining attempts and a state
 * that asks for one; after 1.5 s it calls loadPage with the count lowered by one.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class RefreshJobsCoroutine(
    private val autoRetryRemaining: Int,
    private val owner: HomeViewModel,
    private val reviewing: Boolean,
    private val showVideos: Boolean,
    private val wxInstalled: Boolean
) {
    private class JobsAwaitCoroutine(private val jobs: List<Job>) {
        suspend fun CoroutineScope.invoke() = jobs.joinAll()
    }

    suspend fun CoroutineScope.invoke() {
        // When a retry follows, the refreshing flag is left set for the next attempt
        var canRetry = false
        try {
            val yh = owner
            val z = reviewing
            val z1 = showVideos
            val z2 = wxInstalled

            // The wait for the stored settings' first load is capped at 5 s, after which loading
            // continues anyway.
            withTimeoutOrNull(5000L) { PreferencesCache.loaded.await() }

            val list = ArrayList<Job>()
            list.add(yh.viewModelScope.launch { PreloadHotKeywords(yh).invoke(this) })
            list.add(yh.viewModelScope.launch { yh.focusNewsLoadCoroutine() })
            // pendingFirstLoad is read and then cleared, so only the first refresh after it was
            // set passes true to OperaLoadCoroutine.
            val maskRunJiangjinta = appPrefs.get(AppPrefs.pendingFirstLoad, true)
            if (maskRunJiangjinta) appPrefs.set(AppPrefs.pendingFirstLoad, false)
            list.add(yh.viewModelScope.launch { OperaLoadCoroutine(yh, maskRunJiangjinta) })
            list.add(yh.viewModelScope.launch { HomeShowsLoader(yh).run() })
            list.add(yh.viewModelScope.launch { yh.homeArtistsLoader() })
            list.add(yh.viewModelScope.launch { yh.cacheLatestBoard() })
            // Any earlier news-page job is cancelled and paging restarts at 1, so an old page load
            // cannot overlap the new first page.
            yh.initJob?.cancel()
            yh.currentPage = 1
            yh.initJob = yh.viewModelScope.launch { yh.loadHomeNewsPage(1) }
            yh.initJob?.let { list.add(it) }

            // The opera list and the ads load only when not reviewing, and the opera list also
            // needs showVideos.
            if (!z) {
                if (z1) {
                    list.add(yh.loadOperaList())
                }
                list.add(yh.viewModelScope.launch { yh.loadHomeAds(z2) })
            }
            if (appPrefs.get(AppPrefs.showRanking, AppPrefs.showRanking.defaultValue)) {
                // The first ranking load sorts by readCount descending and clears the flag, and
                // later loads use sortOrder.
                val sTimeSent = if (appPrefs.get(AppPrefs.sortByReadCountOnce, true)) {
                    appPrefs.set(AppPrefs.sortByReadCountOnce, false)
                    "-readCount"
                } else {
                    "sortOrder"
                }
                list.add(yh.viewModelScope.launch { FaceMergeListLoader(yh, sTimeSent).load() })
            } else {
                yh._state.update {
                    it.copy(
                        faces = emptyList()
                    )
                }
            }
            withTimeoutOrNull(18000L) {
                JobsAwaitCoroutine(list).apply { invoke() }
            }
            canRetry = autoRetryRemaining > 0 && owner._state.value.shouldAutoRetry()
        } finally {
            // Without a retry, which includes an exception or autoRetryRemaining of 0, showLoading
            // ends and loaded is set unless an error is showing.
            if (!canRetry) {
                owner._state.update {
                    it.copy(showLoading = false, loaded = !it.showError)
                }
            }
        }
        if (canRetry) {
            delay(1500L)
            owner.loadPage(autoRetryRemaining - 1, reviewing, showVideos, wxInstalled)
        }
    }
}
