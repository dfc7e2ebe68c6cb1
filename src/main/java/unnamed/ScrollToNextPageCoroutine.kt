package unnamed

/**
 * Scrolls to the next page in the pager.
 *
 * @param pagerState The current state of the pager.
 */
internal suspend fun scrollToNextPage(pagerState: PagingState) {
    val state: PagingSource = pagerState.scrollPosition.currentPageState as PagingSource
    // No bound check is made here; the page index is current plus one.
    val nextPage = state.intValue + 1
    pagerState.scrollToPage(nextPage)
}
