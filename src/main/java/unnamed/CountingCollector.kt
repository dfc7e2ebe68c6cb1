/*
 * Wraps a downstream collector so that the first value received is dropped and every later one is
 * forwarded.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts the values it collects and passes on every one after the first (a state flow's value at
 * the time collection starts); the counter is shared and must start at 0.
 */
class CountingCollector(
    val counter: AtomicReference<Int?>,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null counter reads as 0. The first emit sets it to 1 and forwards nothing; the second
        // and later emits forward their values.
        val seen = counter.get() ?: 0
        counter.set(seen + 1)
        if (seen >= 1) {
            downstream.emit(value)
        }
    }
}
