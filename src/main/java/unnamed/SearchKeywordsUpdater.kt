/*
 * Fetches hot keywords and converts each text. Each label gets a fire emoji prefix for status
 * "hot", or the status text otherwise. The resulting list is written into the view model state; a
 * failed fetch writes an empty list with the failure flag set.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SearchKeywordsUpdater(
    private val viewModel: SearchViewModel,
    private val count: Int
) {

    suspend fun run() {
        val result = viewModel.keywordRepository.fetchHotKeywords(count, 10)
        val keywordsList = result.getOrElse { emptyList() }
        // 构建新的关键词列表（保持有序）
        val newKeywords = keywordsList.map { keyword ->
            val key = TextLocalizer.convert(keyword.text)
            SearchKeywordItem(
                key,
                (if (keyword.status == "hot") "🔥" else keyword.status) + key,
                keyword.type
            )
        }
        // 原子更新
        viewModel.state.update { current ->
            SearchUiState2.copy(current, ArrayList(newKeywords), null, false, result.isFailure, null, null, 50)
        }
    }

}
