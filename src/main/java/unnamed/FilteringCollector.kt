/*
 * Drops leading values while the predicate returns true, then passes every later value downstream
 * without checking it; the shared flag records that switch.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FilteringCollector(
    val hasEmitted: Ref.BooleanRef,
    val downstream: FlowCollector2,
    val predicate: suspend (Any) -> Boolean
) : FlowCollector2 {
    override suspend fun emit(value: Any) {
        if (hasEmitted.element) {
            downstream.emit(value)
            return
        }
        
        if (predicate(value)) {
            return
        }
        
        hasEmitted.element = true
        downstream.emit(value)
    }
}
