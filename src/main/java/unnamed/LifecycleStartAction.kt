/*
 * Starts the owner with the starter when its registry state is at least INITIALIZED, otherwise
 * cancels the passed scope; the owner must be a LifecycleRegistry.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class LifecycleStartAction(private val lifecycle: LifecycleStarter) {
    suspend fun run(scope: CoroutineScope) {
        val registry = lifecycle.owner as LifecycleRegistry
        if (registry.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.owner.onStart(lifecycle)
        } else {
            scope.coroutineContext.cancel()
        }
    }
}
