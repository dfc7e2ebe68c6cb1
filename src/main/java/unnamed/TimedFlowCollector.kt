/*
 * Replaces each received value with the result of runTimed on the timer and scope, and emits that
 * to upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TimedFlowCollector(
    val upstream: FlowCollector<Any?>,
    val timer: Timer,
    val scope: TimerAction
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val selectedIds = value as Set<*>
        upstream.emit(runTimed(timer, true, false, scope))
    }
}
