/*
 * Runs the suspend callback on each value, then forwards the same value downstream; no value is
 * dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector(
    private val `$this_filter`: FlowCollector<Any?>,
    private val `$predicate`: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 先执行回调，再把值原样发给下游
        `$predicate`(value)
        `$this_filter`.emit(value)
    }
}
