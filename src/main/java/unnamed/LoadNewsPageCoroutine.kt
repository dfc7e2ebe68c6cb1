/*
 * Loads one news page for the current query, merges it into _newsState and moves the page counter
 * on, whether the load succeeds or fails.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.flow.update

private suspend fun SearchRepository.loadNewsPage() {
    // On page 1 the held items are dropped, so the result replaces the list; later pages are
    // appended to it.
    newsSource.load(query = query, page = page, pageSize = 50)
        .onSuccess { newItems ->
            // 加载成功：去重并追加
            val currentNews = if (page == 1) emptyList() else _newsState.value.items
            // Only HmNews items supply titles; a new item whose title matches one is dropped, but
            // items within the same new page are not checked against each other.
            val existingTitles = currentNews.mapNotNull { (it as? HmNews)?.title }

            _newsState.update { currentState ->
                // 过滤掉标题重复的项
                val uniqueNewItems = newItems.filterNot { newItem ->
                    newItem.title in existingTitles
                }

                // noMore becomes true only when fewer than 50 items came back, so 30 items ends
                // paging while exactly 50 does not.
                currentState.copy(
                    items = currentNews + uniqueNewItems,
                    isLoading = false,
                    page = currentState.page + 1,
                    noMore = newItems.isEmpty() || newItems.size < 50
                )
            }

        }
        .onFailure { error ->
            // 加载失败
            _newsState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    page = currentState.page + 1,
                    noMore = false // 失败时不标记为"没有更多"
                )
            }
        }
}
