/*
 * Shows the toolbar when the grid's first visible item index holds or decreases, and hides it when
 * the index grows.
 */
package unnamed

/**
 * 观察 [gridState] 的滚动位置，并据此更新 [toolbarVisible]。
 */
class GridToolbarSyncCollector(
    private val gridState: GridState,
    private val toolbarVisible: BooleanState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 上一次收到的首个可见项索引
        var lastIndex = 0
        snapshotFlow {
            gridState.firstVisibleItemIndex
        }.collect { index ->
            toolbarVisible.value = index <= lastIndex
            // For example, 3 then 5 hides it, and 5 then 4 shows it.
            lastIndex = index
        }
    }
}
