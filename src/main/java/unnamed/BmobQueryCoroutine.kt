/*
 * Searches the repository for the view model's query and page, 20 items at a time, and publishes
 * either a copied result list or an error, never both.
 */
package unnamed

import cn.bmob.v3.exception.BmobException
import kotlinx.coroutines.CoroutineScope

class BmobQueryCoroutine(
    private val viewModel: GridViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repoResult = viewModel.repository.searchKnowledge(viewModel.query, viewModel.page, 20)
        repoResult.exceptionOrNull()?.let { ex ->
            val err = (ex as? BmobException) ?: BmobException(ex)
            viewModel.publish(list = null, err = err)
        } ?: run {
            val list = ArrayList(repoResult.getOrThrow())
            viewModel.publish(list = list, err = null)
        }
    }
}
