package unnamed

import com.telnovan.huangmei.data.model.Drama
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DramaByNameLoader(
    private val viewModel: DramaDetailViewModel,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val drama: Drama? = viewModel.fetcher.fetchDrama(name)
        // No drama of that name: the page gives way to the search results for it
        // (DramaDetailFinishCoroutine).
        if (drama == null) {
            viewModel.state.update { it.copy(shouldClose = true) }
        } else {
            viewModel.onDramaLoaded(drama)
        }
    }
}
