/*
 * A callback that, when invoked, sets the bound BooleanState to false and sends a choice to the
 * settings view model: false for kind 0, true for any other kind.
 */
package unnamed;

public final class ToggleAction implements w52 {
    public final int kind;
    public final BooleanState state;
    public final SettingsFragment owner;

    public ToggleAction(SettingsFragment settingsFragment, BooleanState booleanState, int kind) {
        this.kind = kind;
        this.owner = settingsFragment;
        this.state = booleanState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        sk6 unit = sk6.a;
        BooleanState booleanState = this.state;
        SettingsFragment settingsFragment = this.owner;
        switch (kind) {
            case 0:
                // Both branches clear the state first, so it ends false whichever choice is sent.
                booleanState.setValue(Boolean.FALSE);
                settingsFragment.getViewModel().setChoice(false);
                return unit;
            default:
                booleanState.setValue(Boolean.FALSE);
                settingsFragment.getViewModel().setChoice(true);
                return unit;
        }
    }
}
