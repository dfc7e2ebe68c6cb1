package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Acc
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The accompaniment list's pages: [page] is the selected tab's category, [offset] the zero-based
 * page being loaded. Page 0 replaces the list, later pages are appended; a full page means there
 * may be more.
 */
class AccPageLoader : ViewModel() {

    val repository = AccRepository()

    @JvmField
    var page = 0

    @JvmField
    var offset = 0

    @JvmField
    var loadJob: Job? = null

    @JvmField
    val uiState = MutableStateFlow(UiState(emptyList<Acc>(), emptyList<Acc>(), false, true, false, 0))

    init {
        // The first page of the first tab loads as soon as the screen asks for its loader.
        reload()
    }

    /** Loads the page at [offset] of the category [page]. */
    fun reload() {
        val requested = offset
        val type = page
        val before = uiState.value
        uiState.value = UiState(if (requested == 0) emptyList<Acc>() else before.accs, before.currentPageAccs, true, requested == 0, before.hasMore, before.version)
        loadJob = viewModelScope.launch {
            val pageAccs: List<Acc> = repository.fetchAccs(requested, PAGE_SIZE, type).getOrNull() ?: emptyList()
            val state = uiState.value
            val accs = if (requested == 0) pageAccs else state.accs + pageAccs
            uiState.value = UiState(accs, pageAccs, false, requested == 0, pageAccs.size == PAGE_SIZE, state.version + 1)
        }
    }

    /** The next page, only while none is loading and the last one was full. */
    fun loadMore() {
        if (loadJob?.isActive == true || !uiState.value.hasMore) {
            return
        }
        offset++
        reload()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
