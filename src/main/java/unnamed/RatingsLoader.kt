/*
 * Saves ratings through the preferences store, then records the outcome in the player state flow
 * by raising one of two counters. The changed counter makes the new state differ from the old one,
 * so collectors see each outcome even when it repeats.
 */
package unnamed

import com.telnovan.huangmei.data.model.CplRating
import kotlinx.coroutines.flow.update

class RatingsLoader(
    private val playerViewModel: PlayerViewModel,
    private val ratings: List<CplRating>
) {
    suspend fun load() {
        playerViewModel.preferences.updateRatings(ratings).onSuccess {
            // Increment the ratings updated ID
            playerViewModel.stateFlow.update {
                ArtistUiState.copy(it, null, 0, 0, null, 0, 0, 0, it.ratingsUpdatedId + 1, 0, 0x17F)
            }
        }.onFailure {
            // Increment the error ID
            playerViewModel.stateFlow.update {
                ArtistUiState.copy(it, null, 0, 0, null, 0, 0, 0, 0, it.ratingsUpdateFailedId + 1, 0xFF)
            }
        }
    }
}
