/*
 * Builds a flow from the screen state through ItemsStateCollector and collects it into
 * ItemsLoadMoreCollector, which gets the flag, items, state and callback.
 */
package unnamed

class DisplayItemsLoadMoreEffect(
    private val listState: ScreenState,
    private val hasMore: Boolean,
    private val displayItems: List<Any>,
    private val onLoadMore: Function0<Unit>
) {
    suspend fun run() {
        val itemCount = FlowSources.observe(ItemsStateCollector(listState, 1))
        val collector = ItemsLoadMoreCollector(hasMore, displayItems, listState, onLoadMore, 0)
        itemCount.collect(collector)
    }
}
