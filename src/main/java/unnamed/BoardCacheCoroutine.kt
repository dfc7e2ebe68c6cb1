/*
 * Fetches the latest board; on success it clears cached operas if the board's objectId changed,
 * then stores the board, while failures go to handleError.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.cacheLatestBoard() {
	userRepository
		.fetchLatestBoard()
		.onSuccess { latestBoard ->
			latestBoard?.let { queryOperas("home_json_cache_board", listOf(it)) }
			latestBoard?.let { fetchedBoard ->
				// A different board invalidates the cached operas of the previous one
				if (fetchedBoard.objectId != _state.value.board?.objectId) {
					withContext(Dispatchers.IO) {
						PaperBook.remove("home_json_cache_board_operas")
					}
				}
			}
			_state.update {
				// An equal board keeps its loaded operas; a different or null board empties them.
				if (it.board != latestBoard) {
					it.copy(board = latestBoard, boardOperas = emptyList())
				} else {
					it
				}
			}
		}
		.onFailure(::handleError)
}
