/*
 * Waits for the controller, restarts playback of any pending selection, then marks it initialized
 * even when nothing was pending.
 */
package unnamed

class PendingPlayLoader(private val controller: SelectionController) {
    suspend fun load() {
        controller.awaitReady()
        controller.pendingSelection()?.let { (songId, selection) ->
            controller.playback?.restartPlayback(songId, selection)
        }
        controller.initialized = true
    }
}
