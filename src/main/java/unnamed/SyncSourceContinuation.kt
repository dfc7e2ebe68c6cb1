/*
 * Runs SyncRunner.sync on the source with a null second argument.
 */
package unnamed

suspend fun SyncSourceContinuation(source: SyncSource) {
    SyncRunner.sync(source, null)
}
