package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/** The wall grid's watch on its end: once the last six cells come into view the next page is asked for. */
internal class GridStateCollector(
    private val gridState: LazyStaggeredGridState,
    private val owner: FeedTabFragment
) {
    /**
     * The scope argument is never used; collection runs in the caller's coroutine.
     */
    suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            val info = gridState.layoutInfo
            (info.visibleItemsInfo.lastOrNull()?.index ?: -1) to info.totalItemsCount
        }.distinctUntilChanged().collect { (last, total) ->
            if (total > 0 && last >= total - 6) owner.viewModel.loadMore()
        }
    }
}
