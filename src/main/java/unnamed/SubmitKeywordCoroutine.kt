/*
 * Resolves a submitted keyword, saves it to history, then applies it as a search filter.
 */
package unnamed

import com.telnovan.huangmei.data.model.SearchKeyword

private suspend fun SearchViewModel.submitKeyword(keyword: SearchKeywordItem) {
	val resolvedKeyword = resolveKeywordType(
		SearchKeyword(keyword.text)
			.apply {
				displayText = keyword.displayText
				type = keyword.type
			}
	)
	saveHistory(
		SearchKeywordItem(
			text = resolvedKeyword.text,
			displayText = resolvedKeyword.displayText ?: resolvedKeyword.text,
			type = resolvedKeyword.type,
		)
	)
	setFilter(
		KeywordEvent(
			SearchKeywordItem(
				resolvedKeyword.text,
				displayText = resolvedKeyword.displayText
					?: resolvedKeyword.text,
				type = resolvedKeyword.type,
			)
		)
	)
}
