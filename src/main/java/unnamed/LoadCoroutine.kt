/*
 * Collects the owner's store events with a collector bound to this scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCoroutine(owner: LoadOwner) {
    (owner.store as FlowStore).events.collect(ScopeCollector(owner, 6, this))
}
