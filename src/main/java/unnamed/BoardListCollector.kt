/*
 * Collects the board-list view model's state while the activity is at least started and writes
 * each state into the activity's items, editing and loading values. Pending related-opera updates
 * are merged into the shown boards first and then cleared in the view model, which emits a new
 * state. While editing, only the editing flag changes.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.ui.board.BoardListActivity
import kotlinx.coroutines.flow.update

/**
 * Collects [BoardListActivity] UI state on the STARTED lifecycle.
 */
class BoardListCollector(private val activity: BoardListActivity) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect { state ->
                BoardListRenderer.render(activity, state)
            }
        }
    }

    private object BoardListRenderer {
        suspend fun render(activity: BoardListActivity, state: BoardListState) {
            val items = activity.items
            val isEditing = activity.isEditing
            val isLoading = activity.isLoading

            // Apply pending related-opera updates to the matching boards
            if (state.updates.isNotEmpty()) {
                state.updates.forEach { update ->
                    val board = (items.value as List<*>).filterIsInstance<Board>().find { it.objectId == update.boardId }
                    board?.relatedOperas?.addAll(update.operas)
                }
                // Reassigns a new list copy so the boards that were changed in place are published
                // again.
                items.value = (items.value as List<*>).toMutableList()
                activity.viewModel.state.update { it.copy(updates = emptyList()) }
            }

            if (state.editing) {
                isEditing.value = true
                // Returns early so the progress dialog and the items stay as they are during
                // editing.
                return
            }

            // Editing finished (or never started)
            isEditing.value = false
            activity.dismissProgressDialog()

            // True only when the last page came with no boards, for example lastPage true and
            // boards empty; more pages or any board give false.
            val isEmpty = state.lastPage && state.boards.isEmpty()
            isLoading.value = isEmpty

            items.value = state.boards
        }
    }
}
