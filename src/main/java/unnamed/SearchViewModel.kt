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
    val keywordRepository: SearchKeywordBmobRepository,
    val recentKeywords: RecentKeywordStore,
) : ViewModel() {
    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SearchViewModel(SearchKeywordBmobRepository(), RecentKeywordStore())
            }
        }
    }

    @JvmField
    val state: MutableStateFlow<SearchUiState2> = MutableStateFlow(
        SearchUiState2(
            emptyList<SearchKeywordItem>(),
            emptyList<SearchKeywordItem>(),
            false,
            false,
            emptyList<String>(),
            null
        )
    )
    internal val _state get() = state

    private var searchJob: Job? = null

    @JvmField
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
            addAll(state.value.recentKeywords.filterIsInstance<SearchKeywordItem>().filter { it.text != item.text })
        }
        state.update { SearchUiState2.copy(it, null, newHistory, false, false, null, null, 61) }
        // Persists the whole new list, converted to SearchKeyword with its display text and type.
        recentKeywords.saveRecentKeywords(newHistory.map {
            SearchKeyword(it.text).apply {
                displayText = it.displayText
                type = it.type
            }
        })
    }

    /**
     * Searches the keyword: its type is looked up when unknown, it goes to the front of the
     * history, then the screen is asked to open the results.
     */
    fun search(item: SearchKeywordItem) {
        val text = item.text.trim()
        if (text.isEmpty()) return
        // While an earlier search is still running, this call is dropped rather than queued.
        if (searchJob?.isActive == true) return
        searchJob = viewModelScope.launch {
            val keyword = updateKeywordType(SearchKeyword(text).apply { type = item.type })
            val searched = SearchKeywordItem(text, item.displayText, keyword.type)
            saveHistory(searched)
            state.update { SearchUiState2.copy(it, null, null, false, false, null, OpenKeywordAction(searched), 31) }
        }
    }

    /** Empties the search history, on screen and in the cache. */
    fun clearHistory() {
        state.update { SearchUiState2.copy(it, null, emptyList<SearchKeywordItem>(), false, false, null, null, 61) }
        viewModelScope.launch { recentKeywords.saveRecentKeywords(emptyList()) }
    }
}
