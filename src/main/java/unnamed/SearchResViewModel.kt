package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the search results screen: the keyword, whether a short keyword is still being checked
 * as an artist's name, whether it is one, and whether the screen may build its result tabs.
 */
class SearchResViewModel(val repository: SearchResRepository) : ViewModel() {
    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { SearchResViewModel(SearchResRepository()) }
        }
    }

    @JvmField
    val state: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState("", false, false, false))
}
