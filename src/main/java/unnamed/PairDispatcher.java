/*
 * Two-argument callback that renders one settings section for a fixed UI state. Mode 0 calls
 * renderPrimary and any other mode calls renderSecondary, each with the compose scope from the
 * first argument.
 */
package unnamed;

public final class PairDispatcher implements Function2 {
    public final int mode;
    public final SettingsFragment fragment;
    public final UiState8 state;

    public PairDispatcher(
            SettingsFragment settingsFragment,
            UiState8 uiState8,
            int n,
            int n2
    ) {
        this.mode = n2;
        this.fragment = settingsFragment;
        this.state = uiState8;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a ComposeScope and the second a non-null Integer, or a cast
        // or getClass() throws; the integer's value does not affect rendering.
        ComposeScope composeScope = (ComposeScope) object;
        ((Integer) object2).getClass();
        switch (mode) {
            case 0: {
                fragment.renderPrimary(state, composeScope, Dispatchers.updateFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                fragment.renderSecondary(state, composeScope, Dispatchers.updateFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
