/*
 * Scrolls the list to the top only when the tick is positive.
 */
package unnamed

internal class ListScrollTickAction(
    private val mainListScrollTick: Int,
    private val listState: ListScrollState,
) {
    suspend operator fun invoke() {
        if (mainListScrollTick > 0) {
            listState.scrollTo(0)
        }
    }
}
