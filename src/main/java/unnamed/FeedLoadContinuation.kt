package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches the organizations for [owner] and publishes the result to its state.
 */
class FeedLoadContinuation(
    private val owner: FeedViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.repository.fetchOrganizations(100).fold(
            onSuccess = { organizations ->
                owner.state.update {
                    // Positional copy: the list fills the first field and the next two fields
                    // become false. On failure only isLoading is cleared and the old list stays.
                    it.copy(organizations, false, false)
                }
            },
            onFailure = {
                owner.state.update { it.copy(isLoading = false) }
            },
        )
    }
}
