/*
 * Wraps the recorder's stopSession as a suspending invokable call.
 */
package unnamed

class SessionRecorderStopper(
    private val recorder: SessionRecorder
) {
    suspend operator fun invoke() {
        recorder.stopSession()
    }
}
