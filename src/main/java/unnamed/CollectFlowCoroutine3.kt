/*
 * Collects upstream by wrapping collector in a BufferedFlow that gets a fresh EventHolder and the
 * given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> ScopedFlow<T>.collectFlow(scope: CoroutineScope, collector: FlowCollector<T>) {
    val state = EventHolder()
    upstream.collect(BufferedFlow(state, scope, this, collector))
}
