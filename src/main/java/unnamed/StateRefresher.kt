/*
 * Passes each refresh request straight on to the wrapped StateMachine.
 */
package unnamed

class StateRefresher(private val state: StateMachine) {
    suspend fun refresh() {
        state.refresh()
    }
}
