package unnamed

/**
 * 将网格滚动回顶部。
 */
suspend fun GridState.resetGridState() {
    // Jumps straight to the first item with no scroll animation.
    scrollToItem(0)
}
