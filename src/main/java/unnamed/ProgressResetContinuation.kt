/*
 * Sets the host's progress to 1 at once through snapTo, with no animation.
 */
package unnamed

class ProgressResetContinuation(private val queueHost: QueueHost) {

    suspend fun run() {
        val progress = queueHost.progress
        val f = 1f
        progress.snapTo(f)
    }
}
