/*
 * Pages the picture wall. refresh starts over at page 1 in a chosen order, loadMore asks for the
 * next page, and reload picks one of the two after a failure. Each call updates uiState before
 * launching a PicPageLoader in viewModelScope, and job keeps that coroutine so isLoading tells
 * whether it still runs. Because refresh cancels the running job and loadMore returns while one is
 * active, only one load runs at a time.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The picture wall's pages of HmPic (50 a page, pages from 1, PicPageLoader). order 0 lists by
 * descending sort, 1 by descending likeCount.
 */
class PicPageViewModel(val repository: PicRepository = PicBmobRepository()) : ViewModel() {
    val uiState = MutableStateFlow(PicPageUiState(emptyList<HmPic>(), 0, false, true, true, false, false))

    /** The last page asked for; PicPageLoader steps it back when that page brings nothing. */
    var page = 1

    private var job: Job? = null

    val isLoading: Boolean
        get() = job?.isActive == true

    /** Loads page 1 in the given order; the list is replaced when it arrives. */
    fun refresh(order: Int) {
        // Cancelling the previous load stops a page in the old order from arriving after this
        // refresh. pics is left as it is, so the old list stays shown until page 1 replaces it.
        job?.cancel()
        page = 1
        uiState.update {
            it.copy(order = order, isLoading = true, isFirstPage = true, firstPageFailed = false, loadMoreFailed = false)
        }
        job = viewModelScope.launch { PicPageLoader(this@PicPageViewModel, 1, order).load() }
    }

    /** Asks for the next page, unless one is loading or the last page was short. */
    fun loadMore() {
        val state = uiState.value
        // An empty list means page 1 has not arrived, and only refresh may fetch it. The order
        // captured here is the one this page is loaded in.
        if (isLoading || !state.hasMore || state.pics.isEmpty()) return
        page++
        uiState.update { it.copy(isLoading = true, isFirstPage = false, loadMoreFailed = false) }
        job = viewModelScope.launch { PicPageLoader(this@PicPageViewModel, page, state.order).load() }
    }

    /** Tap to retry: the first page again while nothing is shown, else the page that failed. */
    fun reload() {
        // Going through loadMore, the retry happens only when no load is running and hasMore is
        // still true.
        if (uiState.value.pics.isEmpty()) refresh(uiState.value.order) else loadMore()
    }

    companion object {
        /**
         * Builds the view model with its default repository.
         */
        @JvmField
        val FACTORY: ViewModelProvider.Factory = viewModelFactory { initializer { PicPageViewModel() } }
    }
}

/** Kotlin's copy(...) with named fields over PicPageUiState.copy (a field keeps its value unless given). */
fun PicPageUiState.copy(
    pics: List<Any?> = this.pics,
    order: Int = this.order,
    isLoading: Boolean = this.isLoading,
    isFirstPage: Boolean = this.isFirstPage,
    hasMore: Boolean = this.hasMore,
    firstPageFailed: Boolean = this.firstPageFailed,
    loadMoreFailed: Boolean = this.loadMoreFailed,
): PicPageUiState = PicPageUiState.copy(this, pics, order, isLoading, isFirstPage, hasMore, firstPageFailed, loadMoreFailed, 0)
