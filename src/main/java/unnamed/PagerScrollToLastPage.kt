/*
 * Jumps without animation to the last page. With zero pages, the index passed is -1.
 */
package unnamed

internal class PagerScrollToLastPage(
    private val pagerState: PagingState
) {
    suspend fun run() {
        pagerState.scrollToPage(pagerState.source.pageCount() - 1)
    }
}
