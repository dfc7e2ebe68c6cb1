/*
 * Loads the board list into one MutableStateFlow that the board screen observes. load sets the
 * flags at once, then fetches in viewModelScope and applies the outcome in a single update. A
 * reader therefore never sees new boards while the flags are still set. The factory builds the
 * model with no arguments.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The related operas fetched for one board (keyed by its objectId, "" without one). */
data class BoardOperaUpdate(val boardId: String, val operas: List<Opera>)

/**
 * The board list's state: the boards, whether a load runs, whether the list is complete, whether
 * the first load still runs (editing: the progress dialog stays), and opera updates to apply.
 */
data class BoardListState(
    val boards: List<Board> = emptyList(),
    val loading: Boolean = false,
    val lastPage: Boolean = false,
    val editing: Boolean = false,
    val updates: List<BoardOperaUpdate> = emptyList(),
)

/**
 * The boards (专题), at most 100, by sort, deleted ones left out. Loads once when created; load()
 * again reloads. A failed load keeps the boards already shown.
 */
class BoardListViewModel : ViewModel() {
    val repository: OperaDataSource = ServiceLocator.operaDataSource()
    private val boardFetcher = ServiceLocator.userRepository
    val uiState = MutableStateFlow(BoardListState())
    val state: MutableStateFlow<BoardListState> get() = uiState

    init {
        load()
    }

    fun load() {
        // editing is set only when no boards are shown yet; a reload over a filled list sets
        // loading alone.
        uiState.update { it.copy(loading = true, editing = it.boards.isEmpty()) }
        viewModelScope.launch {
            val result = boardFetcher.fetchBoards(100)
            // update retries its lambda if another update raced it, so the outcome is applied to
            // the latest state.
            uiState.update { s ->
                val boards = result.getOrNull()
                // Either outcome sets lastPage to true and clears both flags; only a success
                // replaces the boards.
                if (boards != null) s.copy(boards = boards, loading = false, lastPage = true, editing = false)
                else s.copy(loading = false, lastPage = true, editing = false)
            }
        }
    }

    companion object {
        @JvmField
        val factory: ViewModelProvider.Factory = viewModelFactory { initializer { BoardListViewModel() } }
    }
}
