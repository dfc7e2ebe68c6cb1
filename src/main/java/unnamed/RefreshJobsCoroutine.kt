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

            // The wait for FirstLaunch is capped at 5 s, after which loading continues anyway.
            withTimeoutOrNull(5000L) { FirstLaunch.await() }

            val list = ArrayList<Job>()
            list.add(yh.viewModelScope.launch { yh.loadHotKeywords() })
            list.add(yh.viewModelScope.launch { yh.loadNewsData() })
            // pendingFirstLoad is true only on the first refresh; it is cleared before the load
            // starts so later refreshes pass false.
            val maskRunJiangjinta = Settings.get(SettingKeys.pendingFirstLoad, true)
            if (maskRunJiangjinta) Settings.put(SettingKeys.pendingFirstLoad, false)
            list.add(yh.viewModelScope.launch { yh.loadMaybeList(maskRunJiangjinta) })
            list.add(yh.viewModelScope.launch { yh.loadHotList() })
            list.add(yh.viewModelScope.launch { yh.loadFaceMergeSuggestion() })
            list.add(yh.viewModelScope.launch { yh.loadTagList() })
            // Any earlier news-list load is cancelled so only one page-1 load stays active.
            yh.initJob?.cancel()
            yh.pageIndex = 1
            yh.initJob = yh.viewModelScope.launch { yh.loadNewsList(1) }
            yh.initJob?.let { list.add(it) }

            if (!z) {
                if (z1) {
                    list.add(yh.loadOperaList())
                }
                list.add(yh.viewModelScope.launch { yh.loadTimeline(z2) })
            }
            if (Settings.get(SettingKeys.showRanking, SettingKeys.showRanking.defaultValue)) {
                // The first refresh with ranking shown sorts by "-readCount"; later ones use
                // "sortOrder".
                val sTimeSent = if (Settings.get(SettingKeys.sortByReadCountOnce, true)) {
                    Settings.put(SettingKeys.sortByReadCountOnce, false)
                    "-readCount"
                } else {
                    "sortOrder"
                }
                list.add(yh.viewModelScope.launch { yh.loadSmartList(sTimeSent) })
            } else {
                yh.uiState.update {
                    it.copy(
                        sortedItems = emptyList()
                    )
                }
            }
            // Refresh jobs get 18 s in total; the ones still running are not cancelled at the
            // timeout, only no longer awaited.
            withTimeoutOrNull(18000L) {
                JobsAwaitCoroutine(list).apply { invoke() }
            }
            canRetry = autoRetryRemaining > 0 && owner.uiState.value.shouldAutoRetry()
        } finally {
            if (!canRetry) {
                owner.uiState.update {
                    it.copy(isMaybeRefreshing = false)
                }
            }
        }
        if (canRetry) {
            // Each retry lowers autoRetryRemaining by one, so with 2 remaining at most two more
            // attempts follow, each 1.5 s later.
            delay(1500L)
            owner.loadPage(autoRetryRemaining - 1, reviewing, showVideos, wxInstalled)
        }
    }
}
