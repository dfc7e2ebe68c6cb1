/*
 * Fetches eight home videos; a failure goes to handleError, while a non-empty list is passed to
 * queryOperas and stored as the draft state.
 */
package unnamed

import kotlinx.coroutines.flow.updateAndGet

internal suspend fun HomeViewModel.cacheVideos(orderField: String, onlyWeb: Boolean) {
    val result = draftRepository.fetchHomeVideos(8, orderField, onlyWeb)
    result.onFailure { error ->
        handleError(error)
        return
    }
    val videos = result.getOrThrow()
    // An empty result leaves the current state unchanged.
    if (videos.isEmpty()) return
    queryOperas("home_cache_videos", videos)
    _state.updateAndGet { currentState ->
        currentState.copy(draft = videos)
    }
}
