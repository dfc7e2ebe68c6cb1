/*
 * Loads face patterns by play name, character and object id, and stores them in the view model's
 * ui state.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePattern

suspend fun FacePatternLoader(viewModel: FacePatternViewModel, fp: FacePattern) {
    // A null objectId throws here, before any load.
    val result = viewModel.repository.loadPatterns(fp.playName, fp.character, fp.objectId!!)
    val state = viewModel.uiState
    result.fold(
        onSuccess = { list ->
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(patterns = list, version = current.version + 1, selected = null)))
        },
        onFailure = {
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(patterns = emptyList(), version = current.version + 1, selected = null)))
        }
    )
}
