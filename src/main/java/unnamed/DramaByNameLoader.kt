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
        // A null drama leaves the fields as they are; copy() creates a new state instance with the
        // same values.
        if (drama == null) {
            viewModel.state.update { it.copy() }
        } else {
            viewModel.onDramaLoaded(drama)
        }
    }
}
