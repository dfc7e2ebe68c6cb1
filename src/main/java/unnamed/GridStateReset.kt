/*
 * Jumps the grid straight to index 0, with no scroll animation.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/**
 * 将网格滚动回顶部。
 */
suspend fun LazyStaggeredGridState.resetGridState() {
    scrollToItem(0)
}
