/*
 * Suspending extension that only calls initialize on its DeferredHost receiver.
 */
package unnamed

private suspend fun DeferredHost.deferredInit() {
    initialize()
}
