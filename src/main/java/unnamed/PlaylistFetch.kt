/*
 * Loads up to 50 operas for the face pattern's play name and stores them in state, using an empty
 * list on failure.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePattern
import kotlinx.coroutines.flow.update

private suspend fun PlaylistViewModel.playlistFetch(fp: FacePattern) {
    // Requires dataSource to be an OperaBmobDataSource; any other type throws here.
    val result =
        (dataSource as OperaBmobDataSource).fetchOperasByPlay(
            limit = 50,
            playName = fp.playName
        )

    // Both branches clear error and add one to loadCount, so every finished load is visible.
    if (result.isSuccess) {
        _state.update {
            it.copy(error = null, ops = result.getOrThrow(), loadCount = it.loadCount + 1)
        }
    } else {
        _state.update { it.copy(error = null, ops = emptyList(), loadCount = it.loadCount + 1) }
    }
}
