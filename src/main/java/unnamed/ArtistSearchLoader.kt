/*
 * Loads up to 30 photos, page 1, for the artist name at artistIndex into the view model's UI
 * state; a failure keeps old photos and sets failed.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ArtistSearchLoader(
    private val viewModel: ArtistSearchViewModel,
    private val artistIndex: Int,
) {

    suspend fun load() {
        val name = viewModel.artistNames[artistIndex]
        viewModel.repository.fetchPicsByArtistName(name, 1, 30).onSuccess {
            viewModel.uiState.update { c -> c.copy(photos = it, loading = false, failed = false) }
        }.onFailure {
            viewModel.uiState.update { c -> c.copy(failed = true, loading = false) }
        }
    }
}
