package unnamed

import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the first value and forwards the rest downstream.
 */
class SkipFirstCollector(
    val counter: IntRef,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The shared counter marks the skip as done, so a counter already at 1 or more skips
        // nothing.
        if (counter.element >= 1) {
            downstream.emit(value)
        } else {
            counter.element += 1
        }
    }
}
