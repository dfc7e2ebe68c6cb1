/*
 * Collects a snapshot flow derived from this list state into a ViewModelCollector.
 */
package unnamed

internal suspend fun ListState.listStateCollectCoroutine(viewModel: SearchRepository, stateDelegate: SharedState) {
    val flow = snapshotFlow(ListStateSelector(this, 10))
    flow.collect(ViewModelCollector(viewModel, stateDelegate, 1))
}
