/*
 * Loads the next page through Coordinator.loadPage, but only if one exists.
 */
package unnamed

private class AdvancePageState(private val state: Coordinator) {

    suspend operator fun invoke() {
        // With 5 pages, index 4 gives 5 < 5, so nothing loads.
        if (state.scrollPosition.currentPageState.currentIndex() + 1 < state.pageCount()) {
            Coordinator.loadPage(state, state.scrollPosition.currentPageState.currentIndex() + 1)
        }
    }
}
