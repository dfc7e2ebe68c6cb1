package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The settings list inside the theme: header, profile card, the setting rows and the agreement footer. */
public final class SettingsScaffoldContent implements Function2 {
    public final UiState8 state;
    public final SettingsFragment fragment;

    public SettingsScaffoldContent(UiState8 state, SettingsFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsListKt.SettingsList(state, fragment, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
