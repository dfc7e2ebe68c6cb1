/*
 * Animates scrolling to the item at index with the given offset, building a ScrollDelta from the
 * supplied transform and scroller.
 */
package unnamed

class ScrollToIndexCoroutine(
    private val scroller: ScreenState,
    private val index: Int,
    private val scrollOffset: Int,
) {
    /**
     * 在给定的滚动作用域内以动画方式滚动到 index 项
     */
    suspend fun run(deltaToScrollToScroll: FloatTransform) {
        val delta = ScrollDelta(deltaToScrollToScroll, scroller, 0)

        // 由当前布局信息得到动画参数
        val numOfItemsForTeleport = scroller.state.value.itemHeight * 100
        val density = scroller.state.value.density

        animateScrollToItem(delta, index, scrollOffset, numOfItemsForTeleport, density)
    }
}
