package unnamed

import kotlinx.coroutines.flow.update

private suspend fun SearchViewModel.loadSearchKeywords() {
    // A failed load shows an empty list instead of an error.
    val suggestions = recentKeywords.loadRecentKeywords()
        .getOrElse { emptyList() }
        .map {
            SearchKeywordItem(
                text = it.text,
                displayText = it.displayText ?: it.text,
                type = it.type
            )
        }
    _state.update { currentState ->
        currentState.copy(
            suggestions = suggestions
        )
    }
}
