/*
 * A private extension whose only step is starting the recorder's session.
 */
package unnamed

private suspend fun SessionRecorder.loadInitial() {
    startSession()
}
