/*
 * Fetches a show by id; a found show gets its read count bumped and is stored with showVersion
 * raised by one, while absence or failure stores null and a reset version.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun OrganizationViewModel.loadShowState(showId: String) {
    repository.fetchShowById(showId)
        .onSuccess { s ->
            if (s != null) {
                s.incrementReadCount()
                state.update {
                    ShowUiState.copy(it, s, it.showVersion + 1, false, null, 0, null, 0, null, 0, 504)
                }
            } else {
                state.update {
                    ShowUiState.copy(it, null, 0, true, null, 0, null, 0, null, 0, 507)
                }
            }
        }.onFailure {
            state.update {
                ShowUiState.copy(it, null, 0, true, null, 0, null, 0, null, 0, 507)
            }
        }
}
