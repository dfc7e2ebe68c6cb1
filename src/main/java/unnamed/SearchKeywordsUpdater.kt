package unnamed

class SearchKeywordsUpdater(
    private val viewModel: SearchViewModel,
    private val count: Int
) {

    suspend fun run() {
        // A failed fetch yields an empty list, so the keywords are cleared rather than left stale.
        val result = viewModel.keywordRepository.fetchHotKeywords(count, 10)
        val keywordsList = result.getOrElse { emptyList() }
        // 构建新的关键词列表（保持有序）
        val newKeywords = keywordsList.map { keyword ->
            val key = TextFormatter.normalize(keyword.text)
            SearchKeywordItem(
                key = key,
                text = CommonUtils.concatTwo(if (keyword.status == "hot") "🔥" else keyword.status, key),
                type = keyword.type
            )
        }
        // 原子更新
        viewModel.state.update { current ->
            current.copy(keywords = newKeywords, isLoading = false)
        }
    }

}
