/*
 * Finds the troupe whose names contain orgName and, only when one comes back, stores it in the
 * shared state with orgVersion raised by one; a failure changes nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** Looks up the show's troupe by name (name or name2 contains it); only a found one is published. */
suspend fun OrganizationViewModel.loadOrganization(orgName: String) {
    OrganizationBmobQuery().fetchOrganization("", orgName).onSuccess { org ->
        if (org != null) {
            state.update { ShowUiState.copy(it, null, 0, false, org, it.orgVersion + 1, null, 0, null, 0, 487) }
        }
    }
}
