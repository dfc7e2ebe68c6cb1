/*
 * Shows the server error toast once errorCount exceeds 5, then resets the count to 0 so errors
 * must build up again.
 */
package unnamed

import kotlinx.coroutines.flow.update

fun serverErrorCoroutine(owner: ServerErrorOwner, serverErrorMessage: String, uiState: StateValue<HomeUiState>) {
    if (uiState.value.errorCount > 5) {
        val host = owner.requireHost()
        ToastUtils.showSafe(host, serverErrorMessage, hostScope(host))
        owner.viewModel().uiState.update {
            it.copy(errorCount = 0)
        }
    }
}
