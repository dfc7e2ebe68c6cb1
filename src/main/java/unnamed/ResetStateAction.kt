/*
 * Restores the controller to its default state by calling applyState.
 */
package unnamed

suspend fun SelectionController.ResetStateAction(){ applyState(defaultState) }
