/*
 * Runs the sheet state's animate call; the task scope is unused.
 */
package unnamed

class SheetStateSuspendLambda(private val sheetState: StateMachine) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        sheetState.animate()
    }
}
