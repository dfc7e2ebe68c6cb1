/*
 * Loads eight news items per page into home state, and caches page 1 when it is non-empty.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.loadHomeNewsPage(page: Int) {
    // hasMore needs a non-empty page whose size is a multiple of 8, so 8 gives true and 5 gives
    // false. A failed later page rolls currentPage back one step.
    newsRepository.fetchNews(page, 8).fold(
        onSuccess = { ops ->
            if (page == 1 && ops.isNotEmpty()) queryOperas("home_news_cache", ops)
            _state.update { s ->
                s.copy(
                    news = if (page == 1) ops else s.news + ops,
                    newsHasMore = ops.isNotEmpty() && ops.size % 8 == 0,
                )
            }
        },
        onFailure = { error ->
            if (page > 1 && currentPage == page) currentPage = page - 1
            handleError(error)
        }
    )
}
