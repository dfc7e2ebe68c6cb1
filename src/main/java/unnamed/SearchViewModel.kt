package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    private val keywordRepository: BmobKeywordRepository,
    private val remoteSource: RecentKeywordStore,
    private val dispatchers: AppDispatchers
) : ViewModel() {
    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SearchViewModel(BmobKeywordRepository(), RecentKeywordStore(), AppDispatchers())
            }
        }
    }

    val state: MutableStateFlow<SearchUiState> = MutableStateFlow(
        SearchUiState(
            history = emptyList(),
            suggestions = emptyList(),
            loading = false,
            searchPending = false,
            results = emptyList(),
            filter = null
        )
    )

    private var searchJob: Job? = null
    var searchPending: Boolean = false

    suspend fun updateKeywordType(keywordItem: SearchKeyword): SearchKeyword {
        // Only keywords typed "unknown" are looked up; a failed or empty lookup leaves the type as
        // an empty string.
        return if (keywordItem.type == "unknown") {
            val resultKeyword = keywordRepository.fetchKeyword(keywordItem.text).getOrNull()
            // The passed keyword is changed in place and returned, not copied.
            keywordItem.also { keyword ->
                keyword.type = resultKeyword?.type ?: ""
            }
        } else keywordItem
    }

    suspend fun saveHistory(item: SearchKeywordItem) {
        // The saved item moves to the front, replacing any entry with the same text
        val newHistory = buildList {
            add(item)
            // Removing entries with matching text keeps each text at most once in the history.
            addAll(state.value.history.filter { it.text != item.text })
        }
        state.update { it.copy(history = newHistory) }
        // Persists the whole new list, converted to SearchKeyword with its display text and type.
        remoteSource.saveRecentKeywords(newHistory.map {
            SearchKeyword(it.text).apply {
                displayText = it.displayText
                type = it.type
            }
        })
    }

    fun loadSuggestions(item: SearchKeywordItem) {
        // While an earlier save is still running, this call is dropped rather than queued.
        if (searchJob?.isActive == true) return
        searchJob = viewModelScope.launch {
            saveHistory(item)
        }
    }

    fun setKeyword(keyword: String) {
        // Appends the keyword, so repeated calls keep adding entries, duplicates included.
        state.update { it.copy(results = it.results + keyword) }
    }

    fun setFilter(filter: SearchFilter?) {
            state.update { it.copy(filter = filter) }
    }
}
