/*
 * Suspend task invoked once per lookup. It picks one repository call, turns a failed Result into a
 * null artist, and writes the outcome to the view model's state flow in one atomic update.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads the artist by id or, without one, by name, and publishes it with a new artistVersion; a
 * failed or empty lookup also bumps the version (with the artist left as it was) so the screen
 * stops loading.
 */
class FetchArtistTask(
    private val artistId: String?,
    private val viewModel: PlayerViewModel,
    private val name: String,
) {
    suspend operator fun invoke() {
        // The id wins whenever it is non-null, even an empty string; the name is used only when
        // artistId is null.
        val result = if (artistId != null) {
            viewModel.repository.fetchArtistById(artistId)
        } else {
            viewModel.repository.fetchArtistByName(name)
        }
        val artist = result.getOrNull()
        viewModel.stateFlow.update {
            ArtistUiState.copy(it, artist ?: it.artist, it.artistVersion + 1, 0, null, 0, 0, 0, 0, 0, 0x1FC)
        }
    }
}
