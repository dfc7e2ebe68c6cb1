/*
 * Pages through one vType with its own page counter. refresh resets to page 1 and cancels the
 * running load, and loadMore advances only when idle with more left. load runs one request in
 * viewModelScope and folds the outcome into uiState. The first page is requested as soon as the
 * model is created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoListSingleActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The single video list's state: a load runs (isRefreshing: it is page 1), the videos, the
 * loaded list is empty (showEmpty), the last load failed (isEditing), more pages are left.
 */
data class ListRenderState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val items: List<HmVideo> = emptyList(),
    val showEmpty: Boolean = false,
    val isEditing: Boolean = false,
    val hasMore: Boolean = true,
)

/** The videos of one vType (a topic), by "order", five a page; loads page 1 when made. */
class VideoListSingleViewModel(private val vType: Int) : ViewModel() {
    private val repository = ServiceLocator.videoQueries()
    val uiState = MutableStateFlow(ListRenderState())
    /**
     * The page last asked for; it is rolled back when a later page fails.
     */
    private var page = 1
    /**
     * The latest launched load; only refresh cancels it.
     */
    private var job: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        // Cancelling first keeps a slower earlier page from landing on the list after the reset.
        job?.cancel()
        page = 1
        load()
    }

    /** The next page, unless one is loading or none is left. */
    fun loadMore() {
        val state = uiState.value
        if (state.isLoading || !state.hasMore) return
        page++
        load()
    }

    private fun load() {
        // Captured so the coroutine works with the page it was launched for, even if page moves on
        // in the meantime.
        val pageNum = page
        uiState.update { it.copy(isLoading = true, isRefreshing = pageNum == 1) }
        job = viewModelScope.launch {
            val result = repository.fetchVideosByVType(vType, pageNum, PAGE_SIZE)
            val list = result.getOrNull()
            // If page 3 fails while page is still 3, page goes back to 2, so the next loadMore
            // asks for 3 again. If a refresh has reset page meanwhile, it is left alone.
            if (list == null && page == pageNum && pageNum > 1) page = pageNum - 1
            uiState.update {
                if (list == null) {
                    // A failure keeps the items and hasMore already held.
                    it.copy(isLoading = false, isRefreshing = false, isEditing = true)
                } else {
                    val items = if (pageNum == 1) list else it.items + list
                    // A full page means more may follow. Holding 5 and getting 3 on page 2 gives 8
                    // items and hasMore false; showEmpty is true only when the combined list is
                    // empty.
                    ListRenderState(false, false, items, items.isEmpty(), false, list.size >= PAGE_SIZE)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}

/** Makes the single list's view model in the activity's store for the "vType" extra. */
class VideoListSingleFactory(private val activity: VideoListSingleActivity, private val kind: Int) : () -> VideoListSingleViewModel {
    override fun invoke(): VideoListSingleViewModel {
        val vType = activity.intent.getIntExtra("vType", 0)
        val factory = viewModelFactory { initializer { VideoListSingleViewModel(vType) } }
        return ViewModelProvider(activity, factory)[VideoListSingleViewModel::class.java]
    }
}
