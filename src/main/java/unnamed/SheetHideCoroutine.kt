/*
 * Hides the sheet through its state machine when run.
 */
package unnamed

class SheetHideCoroutine(val sheetState: StateMachine) {
    suspend fun run() {
        sheetState.hide()
    }
}
