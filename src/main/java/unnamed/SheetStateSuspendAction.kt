/*
 * Suspends the calling coroutine until awaitSettle on the given sheet state machine returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SheetStateSuspendAction(
    private val sheetState: StateMachine,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.awaitSettle()
    }
}
