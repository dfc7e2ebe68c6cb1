/*
 * Animates the pager to the initial page, but only when infinite is true. Otherwise it does
 * nothing.
 */
package unnamed

internal class PagerInfiniteScrollToPage(
    private val infinite: Boolean,
    private val pagerState: PagingState,
    private val initialPage: Int
) {
    suspend fun run() {
        if (infinite) {
            pagerState.animateScrollToPage(initialPage)
        }
    }
}
