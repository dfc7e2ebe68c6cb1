/*
 * Moves the pager to the given page index through its scrollToPage.
 */
package unnamed

suspend fun PagerController.PagerScrollToPage(index: Int) {
    scrollToPage(index)
}
