/*
 * Clears the controller's busy flag and does nothing else.
 */
package unnamed

internal suspend fun resetFlagCoroutine(controller: SelectionController) {
    controller.busy = false
}
