/*
 * Loads a page of thirty focus news items for a fixed tag, sorted newest update first. It strips
 * the tag prefix from the titles and merges the items into state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun FocusNewsViewModel.loadFocusNews(requestedPage: Int) {
        searchApi.fetchFocusNews(
            page = requestedPage,
            pageSize = 30,
            tagName = "秦腔新势力",
            sort = "-updatedAt"
        ).onSuccess { newsList ->
            newsList.forEach { news ->
                news.title = news.title
                    .replace("秦腔新势力 | ", "")
                    .replace("秦腔新势力｜", "")
            }
            currentPage = requestedPage
            // hasMore needs a nonempty multiple of 30: 30 items keeps paging, while 12 or 0 items
            // stops it.
            _state.update {
                it.copy(
                    focuses = when {
                        // Page 0 replaces the list even when empty, and later pages append their
                        // items.
                        newsList.isEmpty() && requestedPage > 0 -> it.focuses
                        requestedPage == 0 -> newsList
                        else -> it.focuses + newsList
                    },
                    isLoading = false,
                    hasMore = newsList.isNotEmpty() && newsList.size % 30 == 0,
                    isError = false
                )
            }
        }.onFailure {
            // A failure keeps the current items and leaves currentPage unchanged.
            _state.update {
                it.copy(
                    isLoading = false,
                    isError = true
                )
            }
        }
    }
