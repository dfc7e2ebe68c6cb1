/*
 * Forwards each value it is invoked with to the wrapped flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmitToDownstream(private val downstream: FlowCollector<Any?>) {
    suspend operator fun invoke(value: Any?) {
        downstream.emit(value)
    }
}
