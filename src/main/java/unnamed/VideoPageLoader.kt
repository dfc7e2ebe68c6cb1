/*
 * Called with the page to load and the selected tab's type. It passes the model's enabled flag and
 * currentUser to the repository, folds the outcome into model.uiState, and on a failed later page
 * rolls model.pageType back.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmVideo
import kotlinx.coroutines.flow.update

/** Videos asked for per page; a shorter page is the last one. */
const val VIDEO_PAGE_SIZE = 20

/**
 * Loads one page of the video list for the tab's type id (null: no tab selected), liked-only when
 * the model is, and puts it in the state: page 1 replaces the list, later pages are appended. A
 * failed load keeps the list and marks the state as failed.
 */
suspend fun loadVideoPage(model: CategoryViewModel2, vType: Int?, showWebVideos: Boolean, page: Int) {
    val result = model.repository.fetchVideos(vType, showWebVideos, model.enabled, model.currentUser, page, VIDEO_PAGE_SIZE)
    result.onSuccess { list ->
        model.uiState.update {
            val state = it as UiState3
            val videos: List<HmVideo> = if (page == 1) list else state.videos.filterIsInstance<HmVideo>() + list
            // Holding 20 videos, page 2 returning 20 gives 40 and hasMore true; returning 7 gives
            // 27 and hasMore false.
            UiState3(videos, false, page == 1, list.size >= VIDEO_PAGE_SIZE, state.types, false)
        }
    }.onFailure {
        // The failed page is asked for again by the next load-more, not skipped.
        if (model.pageType == page && page > 1) model.pageType = page - 1
        // Mask 29 keeps videos, isFirstPage, hasMore and types.
        model.uiState.update { UiState3.copy(it as UiState3, null, false, false, false, null, true, 29) }
    }
}
