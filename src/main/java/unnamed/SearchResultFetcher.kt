/*
 * Searches operas for the current keyword and page with 20. It passes applySearchResult either a
 * copied list or a BmobException, with the other argument null. Other errors are wrapped in a
 * BmobException.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

suspend fun SearchRepository.SearchResultFetcher(
    isFirstSearched: Boolean
) {
    val result = (operaSource as OperaBmobDataSource).searchOperas(
        textOf(keyword),
        page,
        20,
        isFirstSearched
    )
    result
        .onSuccess { value ->
            // 保存加载完成的数据
            applySearchResult(ArrayList(value), null)
        }
        .onFailure { err ->
            applySearchResult(null, err as? BmobException ?: BmobException(err))
        }
}
