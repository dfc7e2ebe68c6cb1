/*
 * Drives the paged face pattern list. load writes the new page and flags into the shared state,
 * then launches a page loader that reads this view model's query and sort. Search and tag changes
 * restart at page 1.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the face pattern list: the search keyword ([query]), the selected tag ([sort]) and
 * the pages loaded so far.
 */
class FacePatternViewModel : ViewModel() {
    val repository = FacePatternRepository()
    val stateFlow = MutableStateFlow(FacePatternListUiState())
    var query: String = ""
    var sort: String = "全部"
    private var job: Job? = null

    /** A keyword that is exactly one colour character filters by the stored colorType instead. */
    private val colorTypes = hashMapOf("红" to 1, "黑" to 2, "白" to 3, "黄" to 4, "蓝" to 5, "绿" to 6, "金" to 7, "银" to 8, "彩" to 9)

    /** Loads [page]; page 1 replaces the list and cancels a load still running. */
    fun load(page: Int) {
        // Later pages are dropped while a load runs or once hasMore is false; page 1 always goes
        // through.
        if (page > 1 && (job?.isActive == true || !stateFlow.value.hasMore)) return
        job?.cancel()
        stateFlow.update { it.copy(loading = true, failed = false, page = page) }
        // colorTypes[query] is null unless the query is exactly one of the map's keys; for example
        // "红" gives 1.
        job = viewModelScope.launch { FacePatternPageLoader(this@FacePatternViewModel, page, colorTypes[query]).load() }
    }

    fun search(keyword: String) {
        query = keyword
        sort = "全部"
        load(1)
    }

    fun selectTag(tag: String) {
        sort = tag
        load(1)
    }

    /** The next page, or the same page again after it failed. */
    fun loadMore() {
        val state = stateFlow.value
        if (state.loadMoreFailed) {
            // hasMore is set first because load would otherwise reject the repeat; for example, a
            // failed page 3 is asked for again as page 3.
            stateFlow.update { it.copy(hasMore = true) }
            load(state.page)
        } else {
            load(state.page + 1)
        }
    }
}
