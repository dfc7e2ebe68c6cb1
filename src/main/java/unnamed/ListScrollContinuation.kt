/*
 * Suspends while animating the lazy list to the item at index target.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class ListScrollContinuation(private val listState: LazyListState, private val target: Int) {

    suspend fun run() {
        listState.animateScrollToItem(target)
    }
}
