/*
 * Observes the list scroll state through ListStateCollector and collects the resulting flow with
 * LoadMoreCollector, passing it the flag, focus items, state and load-more callback.
 */
package unnamed

import com.telnovan.huangmei.data.model.FocusNews

class FocusLoadMoreEffect(
    private val listState: ListScrollState,
    private val hasMore: Boolean,
    private val focuses: List<FocusNews>,
    private val onLoadMore: Function0<Unit>
) {
    suspend fun run() {
        val itemCount = FlowSources.observe(ListStateCollector(listState, 1))
        val collector = LoadMoreCollector(hasMore, focuses, listState, onLoadMore, 0)
        itemCount.collect(collector)
    }
}
