/*
 * Suspends while the sheet state hides and returns when hide returns.
 */
package unnamed

class SheetHideEffect(private val sheetState: StateMachine) {
    suspend fun run() {
        sheetState.hide()
    }
}
