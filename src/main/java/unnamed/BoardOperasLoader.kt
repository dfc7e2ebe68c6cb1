/*
 * Runs as a suspending block over a coroutine scope: it fetches operas through the owner's
 * repository, rewrites matching avatar URLs in place on the fetched objects, and prepends one
 * BoardOperaUpdate to the owner's state; an empty or failed fetch changes nothing.
 */
package unnamed

import com.telnovan.huangmei.data.model.Board
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Loads the operas of a board, requests small cover images for them and prepends the result to the state.
class BoardOperasLoader(
    private val owner: BoardListViewModel,
    private val operaIds: List<String>,
    private val board: Board,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.repository
        val result = repository.fetchOperasByIds(operaIds, 50)
        result.onSuccess { list ->
            if (list.isNotEmpty()) {
                // Keeps operaIds order and drops ids with no match: ids [a, b, c] with fetched [c,
                // a] give [a, c].
                val related = ArrayList(operaIds.mapNotNull { id -> list.firstOrNull { it.objectId == id } })
                for (item in related) {
                    item.avatar?.let { avatar ->
                        if (avatar.contains("img.cdn.example") && !avatar.contains("?imageView2")) {
                            item.avatar = avatar + "?imageView2/0/w/160/h/160"
                        }
                    }
                }
                val boardUpdate = BoardOperaUpdate(board.getObjectId() ?: "", related)
                owner.state.update { it.copy(updates = listOf(boardUpdate) + it.updates) }
            }
        }
    }
}
