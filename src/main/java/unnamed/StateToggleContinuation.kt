/*
 * Toggles the state machine by starting it when idle and stopping it when running.
 */
package unnamed

suspend fun StateToggleContinuation(state: StateMachine) {
    if (!state.isRunning) {
        state.start()
    } else {
        state.stop()
    }
}
