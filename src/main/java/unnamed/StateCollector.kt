/*
 * On each emitted signal, reloads the store with true unless its cache currently holds a
 * SuspendedState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    val owner: StartupDataStore,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (owner.cache.current() !is SuspendedState) {
            owner.reload(true)
        }
    }
}
