/*
 * Fetches pictures for the view model's show and replaces selectedList only when the result is
 * non-empty; refreshing is cleared on both success and failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ShowListLoader(private val viewModel: ShowViewModel) {

    suspend fun load(scope: CoroutineScope) {
        viewModel.scope.fetchPicsByShow(viewModel.getShow(), 3, 20).onSuccess {
            if (it.isNotEmpty()) viewModel.selectedList = ArrayList(it)
            viewModel.refreshingState.value = false
        }.onFailure {
            viewModel.refreshingState.value = false
        }
    }
}
