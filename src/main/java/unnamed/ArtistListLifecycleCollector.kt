/*
 * While the activity is at least STARTED, collects the view model's UI state and mirrors each
 * emission into the activity's observable fields and its list of shown items. collect starts a
 * fresh renderer each time the lifecycle re-enters STARTED and stops it when the activity falls
 * below that state. render reads the loading, error and refresh flags of each state. It then
 * either updates the refresh indicator, shows an empty error list, resets the shown items, or
 * appends only the new tail of items and passes a changed last-page list to the adapter.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.artist.ArtistListActivity

class ArtistListLifecycleCollector(private val activity: ArtistListActivity) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val adLoad = ArtistStateRenderer(activity)
            adLoad.run()
        }
    }

    class ArtistStateRenderer(private val activity: ArtistListActivity) {

        /**
         * Suspends for as long as uiState keeps emitting, so a call returns only when the
         * lifecycle scope cancels it.
         */
        suspend fun run() {
            (activity.searchState.value as ArtistListViewModel).uiState.collect {
                val some = it
                render(activity, some)
            }
        }

        private fun render(activity: ArtistListActivity, state: ArtistListState) {
            val jobHolder = activity.jobHolder
            val loadCount = activity.loadCount
            val isRefreshing = activity.isRefreshing
            val isSearching = activity.isSearching
            val genreLoading = activity.artists
            val isLoading = state.isLoading
            val adData = state.lastPageItems
            val isRefresh = state.isRefresh
            val items = state.artists
            when {
                isLoading -> {
                    // Only a refresh load turns the indicator on and bumps loadCount; loading a
                    // further page leaves both alone.
                    if (isRefresh) {
                        isRefreshing.value = true
                        loadCount.intValue = loadCount.intValue + 1
                    }
                }
                else -> {
                    isRefreshing.value = false
                    if (state.isError) {
                        // An error keeps the items already shown, unless a refresh came back
                        // empty, in which case the list is blanked and isSearching set true.
                        if (isRefresh && items.isEmpty()) {
                            genreLoading.value = emptyList<Any?>()
                            isSearching.value = true
                        }
                    } else {
                        when {
                            isRefresh && items.isEmpty() -> {
                                genreLoading.value = emptyList<Any?>()
                                // Releasing and clearing jobHolder together with resetting
                                // currentIndex to 0 keeps the tracked entries and the index in
                                // step for the next append.
                                FeedAdLoader.release(jobHolder.toList())
                                jobHolder.clear()
                                activity.currentIndex = 0
                                activity.unusedList = null
                                isSearching.value = false
                            }
                            else -> {
                                isSearching.value = false
                                genreLoading.value = items
                                val reset = state.isReset
                                activity.isReset.value = reset
                                when {
                                    isRefresh -> {
                                        FeedAdLoader.release(jobHolder.toList())
                                        jobHolder.clear()
                                        jobHolder.addAll(items)
                                        // currentIndex counts how many items jobHolder has
                                        // absorbed, so the next non-refresh state appends only the
                                        // rest.
                                        activity.currentIndex = items.size
                                        activity.unusedList = null
                                    }
                                    else -> {
                                        // Append only the items beyond those already shown
                                        val newItems = items.drop(activity.currentIndex)
                                        // With currentIndex 20 and 30 items, drop yields items 20
                                        // to 29; with 20 items the result is empty and nothing
                                        // changes.
                                        when {
                                            newItems.isEmpty() -> {
                                            }
                                            else -> {
                                                jobHolder.addAll(newItems)
                                                activity.currentIndex = items.size
                                            }
                                        }
                                    }
                                }
                                val data = adData
                                when {
                                    // This is an identity check, so the same lastPageItems
                                    // instance reaches the adapter only once; a refresh clears
                                    // unusedList so that it can load again.
                                    data !== activity.unusedList && !data.isEmpty() -> {
                                        activity.unusedList = data
                                        val adLoader = activity.adapter
                                        adLoader.load(activity.jobHolder, data)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
