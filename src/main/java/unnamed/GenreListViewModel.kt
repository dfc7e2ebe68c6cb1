/*
 * Holds one state flow for the genre list. Creating the model starts the first load. refresh marks
 * refreshing and starts the same load, and each load finishes by writing the list and the flags in
 * one update.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the genre list shows: the genres, whether a first load or a refresh runs, and a failure. */
data class GenreListUiState(
    val genreList: List<Genre> = emptyList(),
    val isLoadingGenre: Boolean = true,
    val isRefreshing: Boolean = false,
    val hasErrorOccurred: Boolean = false,
)

/** Loads all genres once when made, and again on refresh; a failed refresh keeps the list shown. */
class GenreListViewModel : ViewModel() {
    /**
     * The repository is taken from ServiceLocator when the model is created and is kept for its
     * lifetime.
     */
    private val repository = ServiceLocator.bookRepository.value
    private val state = MutableStateFlow(GenreListUiState())
    val genreListStateFlow: StateFlow<GenreListUiState> = state.asStateFlow()

    /**
     * The first load starts at creation, so the screen sees isLoadingGenre true until it
     * completes.
     */
    init {
        load()
    }

    fun refresh() {
        // The flag is set before the load starts, so the indicator shows at once; load clears it
        // again on success and on failure.
        state.update { it.copy(isRefreshing = true) }
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // Each call launches its own coroutine; two quick refreshes run two loads, and
            // whichever finishes last writes the final state.
            val result = repository.loadGenres(false)
            // A failure keeps the previous list and sets hasErrorOccurred; a later success clears
            // it.
            state.update {
                it.copy(
                    genreList = result.getOrNull() ?: it.genreList,
                    isLoadingGenre = false,
                    isRefreshing = false,
                    hasErrorOccurred = result.isFailure,
                )
            }
        }
    }
}
