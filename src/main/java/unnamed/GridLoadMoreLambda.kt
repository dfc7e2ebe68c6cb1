/*
 * Turns a grid-state snapshot into a flow and feeds each value to a collector given the load-more
 * check, models and fetch callback.
 */
package unnamed

import com.telnovan.huangmei.data.model.FaceMergeModel

suspend fun gridLoadMoreLambda(
    gridState: ScreenState,
    hasMoreModels: Function0<Boolean>,
    models: List<FaceMergeModel>,
    onFetchMoreModels: Function0<Unit>,
) {
    val flow = snapshotFlowOf(GridSnapshotLambda(gridState, 5))
    flow.collect(GridCollector(hasMoreModels, models, gridState, onFetchMoreModels, 2))
}
