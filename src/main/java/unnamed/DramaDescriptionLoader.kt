/*
 * Suspend lambda object that ignores the scope it gets and suspends until
 * viewModel.loadDramaCoroutine returns for the stored name.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Fetches the drama again by name when the one the page was opened with has no description. */
class DramaDescriptionLoader(
    private val viewModel: DramaDetailViewModel,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDramaCoroutine(name)
    }
}
