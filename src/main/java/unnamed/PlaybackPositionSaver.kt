/*
 * Stores the current selection's position container under its opera id after the controller has
 * finished loading.
 */
package unnamed

class PlaybackPositionSaver(private val controller: SelectionController) {

    suspend fun save(position: Long) {
        controller.ensureLoaded()
        // Nothing is stored when there is no selection.
        val selection = controller.currentSelection() ?: return
        val (operaId, posContainer) = selection
        controller.suggestionRepository?.setPosition(operaId, posContainer)
    }
}
