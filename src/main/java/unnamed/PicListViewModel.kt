/*
 * Loads a paged list of pictures into uiState. loadPage marks the state as loading and starts a
 * coroutine. For type 1 on page 1 with a signed-in user, that coroutine first stores the user's
 * deleted count, then hands the requested page to loadPageLambda. loadMore advances page and calls
 * loadPage. page, type and user are read at the moment a load starts.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The picture list of PicListActivity: type 0 the shown pictures, type 1 (editing) those the
 * signed-in user marked deleted, 30 a page from page 1; deletedPicCount is the count of the
 * latter.
 */
class PicListViewModel(val repository: PicRepository = ServiceLocator.picRepository()) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(PicListState(emptyList<Any>(), false, true, true, null))
    @JvmField
    var job: Job? = null
    @JvmField
    var page = 1
    @JvmField
    var type = 0
    @JvmField
    var user: User? = null

    /** Loads page (1 replaces the list, later pages append); type 1 also counts the user's deleted pictures. */
    fun loadPage() {
        // The page is copied before launching, so a later page++ from loadMore cannot change which
        // page this coroutine asks for.
        val requested = page
        val current = uiState.value
        uiState.value = PicListState(current.pics, true, requested == 1, current.hasMore, current.deletedPicCount)
        job = viewModelScope.launch {
            // With no user this is an empty string, which skips the count below.
            val deleteUser = user?.objectId.orEmpty()
            if (type == 1 && requested == 1 && deleteUser.isNotEmpty()) {
                // Only a success writes the count, into the last slot of the state. A failed count
                // leaves the previous value, which is null at start.
                repository.countPicsByDeleteUser(deleteUser).onSuccess { count ->
                    val s = uiState.value
                    uiState.value = PicListState(s.pics, s.isLoading, s.isFirstPage, s.hasMore, count)
                }
            }
            loadPageLambda(this@PicListViewModel, requested, deleteUser)
        }
    }

    /** The next page, unless one is loading or the last one was short. */
    fun loadMore() {
        val s = uiState.value
        if (s.isLoading || !s.hasMore) return
        page++
        loadPage()
    }
}
