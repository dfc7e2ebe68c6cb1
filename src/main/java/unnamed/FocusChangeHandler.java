/*
 * Focus listener that acts only when a focus change differs from the stored playing flag. It
 * records the new flag, then starts or releases text input. When focused it may launch a
 * bring-into-view coroutine, and on focus loss it clears the selection.
 */
package unnamed;

public final class FocusChangeHandler implements Function1 {
    public final BringIntoViewRequester bringIntoView;
    public final boolean enabled;
    public final FocusCallback onFocus;
    public final RepositoryHolder focusRequester;
    public final SelectionController scope;
    public final FocusStateHolder focusStateHolder;
    public final SelectionEvent keyboardState;
    public final CoroutineScope coroutineScope;
    public final PlayerState state;

    public FocusChangeHandler(final PlayerState state, final boolean enabled, final RepositoryHolder focusRequester, final SelectionEvent keyboardState, final BringIntoViewRequester bringIntoView, final FocusStateHolder focusStateHolder, final SelectionController scope, final CoroutineScope coroutineScope, final FocusCallback onFocus) {
        super();
        this.state = state;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.keyboardState = keyboardState;
        this.bringIntoView = bringIntoView;
        this.focusStateHolder = focusStateHolder;
        this.scope = scope;
        this.coroutineScope = coroutineScope;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(final Object o) {
        // Repeated events with the same focus do nothing, so input is never started twice for one
        // focus gain.
        if (this.state.isPlaying() != ((FocusStateImpl)((FocusState)o)).isFocused()) {
            this.state.playingState.setValue(((FocusStateImpl)((FocusState)o)).isFocused());
            // isPlaying is read after the update, so it now equals the new focus; input starts
            // only when focused and enabled, and any other case releases the text state.
            if (this.state.isPlaying() && this.enabled) {
                SelectionFactory.startTextInput(this.focusRequester, this.state, this.keyboardState, this.bringIntoView, this.focusStateHolder);
            }
            else {
                SelectionFactory.releaseTextState(this.state);
            }
            if (((FocusStateImpl)((FocusState)o)).isFocused()) {
                final RangeClamp videoSize = this.state.getVideoSize();
                // The coroutine is launched only when getVideoSize returns non-null.
                if (videoSize != null) {
                    Coroutines.launch(this.coroutineScope, null, null, new CursorBringIntoView(this.onFocus, this.keyboardState, this.state, videoSize, this.focusStateHolder, null), 3);
                }
            }
            if (!((FocusStateImpl)((FocusState)o)).isFocused()) {
                this.scope.clearSelection(null);
            }
        }
        return Unit.INSTANCE;
    }
}
