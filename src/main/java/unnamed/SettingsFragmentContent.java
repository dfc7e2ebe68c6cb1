package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The root content of the settings page: renders the scaffold for the view model's current state. */
public final class SettingsFragmentContent implements Function2 {
    public final SettingsFragment fragment;

    public SettingsFragmentContent(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            State state = SnapshotStateKt.collectAsState(fragment.getViewModel().state, null, composer, 0, 1);
            fragment.renderScaffold((UiState8) state.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
