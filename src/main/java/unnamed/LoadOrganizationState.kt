/*
 * Fetches an organization by id and name from the repository and folds the outcome into the view
 * model's state flow through OrganizationState.copy.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LoadOrganizationState(private val viewModel: SearchViewModel2, private val id: String, private val name: String) {

    suspend operator fun invoke() {
        val result = viewModel.repository.fetchOrganization(id, name)
        // The cast throws if state isn't a MutableStateFlow, and update reruns its lambda if
        // another writer changes the value concurrently.
        if (result.isSuccess) {
            val entity = result.getOrNull()
            (viewModel.state as MutableStateFlow<OrganizationState>).update { current ->
                if (entity != null) {
                    OrganizationState.copy(current, entity, false, false, 4)
                } else {
                    OrganizationState.copy(current, null, false, true, 1)
                }
            }
        } else {
            (viewModel.state as MutableStateFlow<OrganizationState>).update { current -> OrganizationState.copy(current, null, false, true, 1) }
        }
    }
}
