/*
 * Scrolls the pager state straight to the given page index by delegating to scrollToPage.
 */
package unnamed

suspend fun pagerScrollToPageLambda(pagerState: PagingState, index: Int) {
    PagingState.scrollToPage(pagerState, index)
}
