/*
 * Delegates to settle on the state machine's draggable state with the given offset.
 */
package unnamed

internal suspend fun scrollToOffsetCoroutine(state: StateMachine, offset: Float) {
    state.draggableState.settle(offset)
}
