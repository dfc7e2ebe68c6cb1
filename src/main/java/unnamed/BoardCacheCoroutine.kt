package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun HomeViewModel.cacheLatestBoard() {
	userRepository
		.fetchLatestBoard()
		.onSuccess { latestBoard ->
			latestBoard?.let { saveJsonCache("home_json_cache_board", listOf(it)) }
			latestBoard?.let { fetchedBoard ->
				// A different board invalidates the cached operas of the previous one
				if (fetchedBoard.objectId != uiState.value.board?.objectId) {
					withContext(Dispatchers.IO) {
						HJsonCache.removeBoard("home_json_cache_board_operas")
					}
				}
			}
			_uiState.update {
				// Board operas are cleared only when the board differs, including when it becomes
				// null.
				if (it.board != latestBoard) {
					it.copy(board = latestBoard, boardOperas = emptyList())
				} else {
					it
				}
			}
		}
		.onFailure(::handleError)
}
