/*
 * Fetches and saves the first online config, then adds one to a shared counter; a null config or
 * any exception ends it quietly.
 */
package unnamed

suspend fun fetchOnlineConfigLambda(contextViewModel: ContextViewModel) {
    try {
        val config = contextViewModel.store.fetchFirstOnlineConfig() ?: return
        SyncRunner.saveConfig(config)
        val counter = contextViewModel.lazyValue
        // Compare-and-set retry loop, so increments from concurrent writers are not lost.
        while (true) {
            val value = counter.value
            if (counter.compareAndSet(value, CounterState((value as CounterState).count + 1))) break
        }
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
