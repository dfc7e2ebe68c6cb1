/*
 * Clears search history both in the view model's visible state and in the history repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateResetCollector(private val viewModel: SearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(history = emptyList()) }
        viewModel.historyRepository.saveHistory(emptyList())
    }
}
