/*
 * Watches the search view model's state while the activity is STARTED and drives the result screen
 * from it. Each emission shows or dismisses the progress dialog. Two one-shot steps, each guarded
 * by an activity flag, run at most once per activity. The first non-empty keyword sets the title
 * and queues a stats job. The first ready, non-checking state either hands off to the artist
 * screen or builds the result tabs.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.artist.ArtistActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.work.SearchStatsWorker

class SearchResStarter(private val activity: SearchResActivity) {

    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchResCollector(activity).collect()
        }
    }

    class SearchResCollector(private val activity: SearchResActivity) {

        suspend fun collect() {
            (activity.viewModel.value as SearchResViewModel).state.collect { state ->
                render(activity, state)
            }
        }

        private fun render(activity: SearchResActivity, state: SearchUiState) {
            val keyword = state.keyword
            if (state.checking) {
                activity.showLoading()
            } else {
                activity.dismissProgressDialog()
            }
            // The flag is set before the job is queued, so repeated emissions and lifecycle
            // restarts do not log the same keyword again.
            if (!activity.searchStarted && keyword.isNotEmpty()) {
                activity.searchStarted = true
                activity.keywordState.value = "搜索结果：$keyword "
                // 以关键词为唯一任务名记录搜索统计
                val data = workDataOf("keyword" to keyword)
                val request = OneTimeWorkRequestBuilder<SearchStatsWorker>().setInputData(data).build()
                // With KEEP, if a job for this keyword is still pending or running, that job is
                // left in place and this request is dropped.
                WorkManager.getInstance(activity.ctx)
                    .enqueueUniqueWork("search_keyword_$keyword", ExistingWorkPolicy.KEEP, request)
            }
            if (!activity.resultsLoaded && state.ready && !state.checking) {
                activity.resultsLoaded = true
                // An artist match opens the artist screen with the keyword and finishes this
                // activity, so no tabs are built.
                if (state.isArtist) {
                    ArtistSearch.openAsArtist(activity.ctx, null, keyword, null, 26)
                    activity.finish()
                } else {
                    val list = ArrayList<SearchTab>()
                    // The tab order is fixed: optional video, then opera, picture, accompaniment,
                    // optional news, show and encyclopedia.
                    if (!RangeUtils.isRestricted(activity.ctx)) {
                        if ((PreferencesCache.get("should_show_videos", 0) as Int) > 0) {
                            list.add(SearchTab(activity.getString(R.string.video), "video", keyword))
                        }
                    }
                    list.add(SearchTab(activity.getString(R.string.opera), "opera", keyword))
                    list.add(SearchTab(activity.getString(R.string.image), "pic", keyword))
                    list.add(SearchTab(activity.getString(R.string.accompaniment), "acc", keyword))
                    // The news tab needs both the google channel and a cached should_search_news
                    // flag of true.
                    if (ChannelUtil.getChannel(activity, "develop").equals("google", ignoreCase = true)) {
                        if (PreferencesCache.get("should_search_news", false) == true) {
                            list.add(SearchTab(activity.getString(R.string.news), "news", keyword))
                        }
                    }
                    list.add(SearchTab(activity.getString(R.string.show), "show", keyword))
                    list.add(SearchTab(activity.getString(R.string.encyclopedia), "nlg", keyword))
                    activity.filterState.value = list
                }
            }
        }

    }

}
