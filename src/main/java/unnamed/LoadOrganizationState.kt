package unnamed

import kotlinx.coroutines.flow.update

private class LoadOrganizationState(private val viewModel: SearchViewModel2, private val id: String, private val name: String) {

    suspend operator fun invoke() {
        val result = viewModel.repository.fetchOrganization(id, name)
        if (result.isSuccess) {
            val entity = result.getOrNull()
            // A success with a null entity is treated as not found, like a failure.
            viewModel.state.update { current ->
                if (entity != null) {
                    current.copy(organization = entity, isLoading = false)
                } else {
                    current.copy(isLoading = false, notFound = true)
                }
            }
        } else {
            // The existing organization is left unchanged; only the flags change.
            viewModel.state.update { current -> current.copy(isLoading = false, notFound = true) }
        }
    }
}
