/*
 * Fetches up to 50 operas by id, filters them against the ids, adds a resize suffix to matching
 * avatar URLs and then stores them as the board operas.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.cacheHomeOperas(
    ops: Array<String>
) {
    val fetchResult = (recorder as OperaBmobDataSource).fetchOperasByIds(
        ops.toList(), 50
    )
    val exception = fetchResult.exceptionOrNull()
    // A failed fetch is passed to handleError, and the UI state stays unchanged.
    if (exception != null) {
        handleError(exception)
        return
    }
    val operasRaw = fetchResult.getOrThrow()
    // An empty result also leaves the current board operas in place.
    if (operasRaw.isEmpty()) return
    val operas = OperaUtils.filterOperasByIds(
        ArrayList(operasRaw),
        ops
    )
    operas.forEach { item ->
        item.avatar?.let { a ->
            if (a.contains("image.qiniu.sample.example") && !a.contains("?imageView2")) {
                item.avatar = a + "?imageView2/0/w/160/h/160"
            }
        }
    }
    queryOperas(
        excludedIds = "home_json_cache_board_operas",
        pageData = operas
    )
    uiState.update { it.copy(boardOperas = operas) }
}
