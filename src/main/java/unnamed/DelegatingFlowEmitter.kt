package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Forwards each value of one collected flow into a shared channel, tagged with this collector's
 * index.
 */
class DelegatingFlowEmitter(
    @JvmField val source: Channel<IndexedValue<Any?>>,
    @JvmField val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(index, value))
        // Let the other collected flows get a turn before the next value
        yield()
    }
}
