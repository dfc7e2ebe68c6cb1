/*
 * Loads recent keywords, with an empty list on failure, and maps each to a SearchKeywordItem whose
 * display text falls back to text when displayText is null.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun SearchViewModel.loadSearchKeywords() {
    val suggestions = recentKeywords.loadRecentKeywords()
        .getOrElse { emptyList() }
        .map {
            SearchKeywordItem(
                it.text,
                it.displayText ?: it.text,
                it.type
            )
        }
    _state.update { currentState ->
        SearchUiState2.copy(currentState, null, suggestions, false, false, null, null, 61)
    }
}
