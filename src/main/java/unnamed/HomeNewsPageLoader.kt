package unnamed

import kotlinx.coroutines.flow.update

private suspend fun HomeNewsRepository.loadHomeNewsPage(page: Int) {
    bannerRepository.fetchNewsPage(page, 8).fold(
        onSuccess = { ops ->
            preloadAdjacentData()
            if (page == 1 && ops.isNotEmpty()) updateHomeCache("home_news_cache", ops)
            _uiState.update { s ->
                s.copy(
                    newsList = if (page == 1) ops else s.newsList + ops,
                    newsHasMore = ops.isNotEmpty() && ops.size % 8 == 0,
                )
            }
        },
        onFailure = { error ->
            if (page > 1 && newsPage == page) newsPage = page - 1
            handleError(error)
        }
    )
}
