package unnamed

import kotlinx.coroutines.flow.update

suspend fun HomeNewsRepository.focusNewsLoadCoroutine() {
        focusNewsRepository.fetchHomeFocusNews(4).fold(
            onSuccess = { news ->
                dismissLoading()
                if (news.isNotEmpty()) {
                    queryOperas("home_json_cache_focus", news)
                }
                _state.update {
                    // An empty result keeps the previous list; the load counter increases on
                    // success and failure alike, so observers see each attempt.
                    it.copy(
                        focusNewsList = news.ifEmpty { it.focusNewsList },
                        focusNewsLoadedTimes = it.focusNewsLoadedTimes + 1
                    )
                }
            },
            onFailure = { e ->
                handleError(e)
                _state.update { it.copy(focusNewsLoadedTimes = it.focusNewsLoadedTimes + 1) }
            }
        )
    }
