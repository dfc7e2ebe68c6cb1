/*
 * Reads list scroll state as a state flow and collects it with IndexChangeCollector, sharing the
 * last-index holder and the toolbar callback.
 */
package unnamed

class ListStateHideCoroutine(
    private val listState: ListScrollState,
    private val onToolbarHiddenChanged: ChangeCallback
) {

    suspend fun run() {
        val lastFirstVisibleItemIndex = LongHolder()
        // -1 lies below any list index as the start value.
        lastFirstVisibleItemIndex.element = -1L
        FlowBuilders.flowOfState(ListStateReader(listState, 13))
            .collect(IndexChangeCollector(lastFirstVisibleItemIndex, onToolbarHiddenChanged, 10))
    }
}
