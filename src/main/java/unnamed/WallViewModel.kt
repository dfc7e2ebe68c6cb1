/*
 * Paged loading of one artist's pictures into a single WallState flow, which WallCoroutine mirrors
 * into the screen. load runs at most one request at a time. It records the last page number and
 * whether another page may exist, then replaces the pictures (page 1) or appends them when the
 * request returns.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One artist's wall: the pictures loaded so far, the last page loaded (0 = none yet) and the loading flags. */
data class WallState(
    val pics: List<HmPic> = emptyList(),
    val page: Int = 0,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
)

/** Loads an artist's pictures (artist or artist2 equal to the name), newest sort first, 30 a page. */
class WallViewModel(val repository: PicRepository = ServiceLocator.picRepository()) : ViewModel() {
    val state = MutableStateFlow(WallState())
    private var job: Job? = null

    /** Loads the first page, or the next one; ignored while a load runs or when the last page was short. */
    fun load(artist: String, more: Boolean) {
        val current = state.value
        // A running job blocks every call, including a first-page reload. After a short page, only
        // first-page loads get through.
        if (job?.isActive == true || (more && !current.hasMore)) return
        // With page 2 loaded, a call with more asks for page 3. A first load always restarts at
        // page 1 and replaces pics.
        val page = if (more) current.page + 1 else 1
        state.update { it.copy(isLoading = !more, isLoadingMore = more) }
        job = viewModelScope.launch {
            val result = repository.fetchPhotoWallByArtist(artist, page, PAGE_SIZE)
            state.update { s ->
                val list = result.getOrNull()
                // On failure, pics, page and hasMore all stay as they were, so the same page can
                // be requested again.
                if (list == null) {
                    s.copy(isLoading = false, isLoadingMore = false)
                } else {
                    // A page of 30 gives hasMore true and a page of 12 gives false. A last page of
                    // exactly 30 costs one more request, whose empty result then sets hasMore to
                    // false. Appended pages are not checked for duplicates.
                    s.copy(
                        pics = if (page == 1) list else s.pics + list,
                        page = page,
                        isLoading = false,
                        isLoadingMore = false,
                        hasMore = list.size >= PAGE_SIZE,
                    )
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
