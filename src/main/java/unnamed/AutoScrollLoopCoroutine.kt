package unnamed

import kotlinx.coroutines.delay

/**
 * Auto-scroll loop that scrolls to next page at regular intervals.
 *
 * Continuously scrolls the pager to the next page every 5 seconds,
 * unless a scroll of the pager is already in progress.
 *
 * @param pagerState The current state of the pager.
 */
internal suspend fun autoScrollLoop(pagerState: PagingState) {
    // The first scroll waits a full interval, so a freshly shown pager is not advanced
    // immediately.
    delay(timeMillis = 5000L)
    while (true) {
        // A manual drag in progress is skipped for this tick rather than interrupted.
        if (!pagerState.scrollState.isScrollInProgress) {
            scrollToNextPage(pagerState)
        }
        delay(timeMillis = 5000L)
    }
}
