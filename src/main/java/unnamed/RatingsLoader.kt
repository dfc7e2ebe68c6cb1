package unnamed

import com.telnovan.huangmei.data.model.CplRating
import kotlinx.coroutines.flow.update

class RatingsLoader(
    private val playerViewModel: PlayerViewModel,
    private val ratings: List<CplRating>
) {
    /**
     * Bumps a counter on success or failure so observers see each outcome, even repeated identical
     * ones.
     */
    suspend fun load() {
        playerViewModel.preferences.fetchRatings(ratings).onSuccess {
            // Increment the ratings updated ID
            playerViewModel.stateFlow.update {
                // The update is atomic, so concurrent loads never lose an increment.
                it.copy(ratingsUpdatedId = it.ratingsUpdatedId + 1)
            }
        }.onFailure {
            // Increment the error ID
            playerViewModel.stateFlow.update {
                it.copy(ratingsUpdateFailedId = it.ratingsUpdateFailedId + 1)
            }
        }
    }
}
