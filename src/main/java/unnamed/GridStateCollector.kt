package unnamed

import kotlinx.coroutines.CoroutineScope

internal class GridStateCollector(
    private val gridState: GridState,
    private val state: UiState4,
    private val owner: FeedTabFragment
) {
    /**
     * The scope argument is never used; collection runs in the caller's coroutine.
     */
    suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(GridCallback(gridState, 1)).collect(
            RenderAction(
                state,
                2,
                owner
            )
        )
    }
}
