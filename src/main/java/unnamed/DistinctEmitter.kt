/*
 * Forwards each element downstream only when it differs from the last one forwarded. A sentinel
 * value lets the first element through.
 */
package unnamed

class DistinctEmitter(
    flow: DistinctFlow,
    val lastValue: EventHolder<Any?>,
    val downstream: FlowCollector2
) : FlowCollector2 {
    override suspend fun emit(element: Any?) {
        val previous = lastValue.element

        val shouldEmit =
            previous === GestureMath.NULL_VALUE || previous != element

        if (shouldEmit) {
            lastValue.element = element
            downstream.emit(element)
        }
    }
}
