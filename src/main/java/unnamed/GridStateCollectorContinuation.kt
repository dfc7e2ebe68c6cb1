/*
 * Collects a flow built from a GridCallback into a GridCollector.
 */
package unnamed

suspend fun GridStateCollectorContinuation(gridState: GridState, viewModel: GridViewModel, state: SharedState) {
    val flow = FlowFactory.createFlow(GridCallback(gridState, 5))
    flow.collect(GridCollector(viewModel, state, 0))
}
