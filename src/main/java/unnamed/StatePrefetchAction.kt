/*
 * Scrolls a lazy list back to the top with an animation.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

public class StatePrefetchAction(
    private val state: LazyListState
) {
    public suspend fun run() {
        // With more than ten items, an instant jump to index 10 first means the animation covers
        // at most ten items.
        if (state.layoutInfo.totalItemsCount > 10) {
            state.scrollToItem(10)
        }
        state.animateScrollToItem(0)
    }
}
