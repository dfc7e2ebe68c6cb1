/*
 * Waits for the migration scope to complete, then collects conflated state updates.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

internal suspend fun StartupDataStore.observeStateCoroutine() {
    migrationRunner.scope.awaitCompletion()
    snapshot().updates.bufferFlow(Channel.CONFLATED).collect(StateCollector(this))
}
