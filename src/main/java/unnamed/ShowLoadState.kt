package unnamed

import kotlinx.coroutines.flow.update

/**
 * A found show resets isLoaded to false and bumps loadCount; a null show or a failure only sets
 * isLoaded.
 */
private suspend fun OrganizationViewModel.loadShowState(showId: String) {
    repository.fetchShow(showId)
        .onSuccess { s ->
            if (s != null) {
                ModelTracker.track(s, null, 3)
                state.update {
                    it.copy(isLoaded = false, show = s, loadCount = it.loadCount + 1)
                }
            } else {
                state.update {
                    it.copy(isLoaded = true)
                }
            }
        }.onFailure {
            state.update {
                it.copy(isLoaded = true)
            }
        }
}
