/*
 * Calls hide on the given sheet state and suspends until it returns.
 */
package unnamed

class SheetStateContinuation(private val sheetState: StateMachine) {

    suspend fun run() {
        val sheetState = sheetState
        sheetState.hide()
    }
}
