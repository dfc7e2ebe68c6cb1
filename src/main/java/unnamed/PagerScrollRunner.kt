/*
 * Returns a coroutine block that scrolls pagerState to the page at index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun scrollToPageTask(pagerState: PageScroller, index: Int): suspend CoroutineScope.() -> Unit = {
    PageScroller.scrollToPage(pagerState, index)
}
