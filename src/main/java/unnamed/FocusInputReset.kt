package unnamed

/**
 * Focus holds input; the hold is dropped once focus is lost.
 */
private suspend fun resetFocusInput(focusState: FocusTarget, state: PointerStateHolder) {
    if (focusState.isFocused) {
        state.acquire(InputPriority.PreventUserInput)
    }

    // Release the hold once focus is gone
    if (state.isHeld() && !focusState.isFocused) {
        state.release()
    }
}
