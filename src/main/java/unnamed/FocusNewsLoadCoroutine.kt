/*
 * Loads focus news and stores the result in _state. A successful non-empty result is cached
 * through queryOperas. The load counter goes up on success and on failure, so every finished
 * attempt changes state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.focusNewsLoadCoroutine() {
        usageApi.fetchHomeFocusNews(4).fold(
            onSuccess = { news ->
                dismissLoading()
                if (news.isNotEmpty()) {
                    // Only a non-empty result is cached under this key.
                    queryOperas("home_json_cache_focus", news)
                }
                _state.update {
                    // An empty result keeps the earlier focusNews instead of clearing the list.
                    it.copy(
                        focusNews = news.ifEmpty { it.focusNews },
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
