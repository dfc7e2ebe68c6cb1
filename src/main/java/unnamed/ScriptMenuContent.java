/*
 * Compose body of a dropdown menu, written against the Composer API directly. It emits two
 * DropdownMenuItem rows, each with a click handler cached in the composition. Both handlers go
 * through choose, which writes the script choice to the fragment's view model and then sets the
 * shared MutableState to false.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The simplified / traditional Chinese menu of the settings screen (the body that
 * ComposeContentLambda runs for case 10): one entry for each script; a click stores the choice
 * through the fragment's view model and closes the menu.
 */
public final class ScriptMenuContent implements Function3 {
    public final SettingsFragment controller;
    public final MutableState state;

    public ScriptMenuContent(SettingsFragment controller, MutableState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Sentinel that rememberedValue returns for a slot never written; compared by identity
        // below.
        Object empty = Composer.Companion.getEmpty();
        SettingsFragment controller = this.controller;
        MutableState state = this.state;
        // The second argument is the composer and the third the changed bits packed by the caller.
        Composer composerImpl = (Composer) second;
        int changed = (Integer) third;
        // A value of 16 means the parameter is reported unchanged and the force bit is clear. The
        // composer may then skip the body.
        boolean shouldCompose = (changed & 0x11) != 16;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            Function2 firstIcon = SettingsRows.simplifiedChineseLabel;
            // Each click handler is remembered separately and rebuilt only when the controller
            // changes.
            boolean firstChanged = composerImpl.changedInstance(controller);
            // Each rememberedValue call reads the next slot in order, so the two handlers must be
            // read and written in this order on every composition.
            Object firstClick = composerImpl.rememberedValue();
            if (firstChanged || firstClick == empty) {
                // false selects simplified script.
                firstClick = (Function0<Unit>) () -> choose(controller, state, false);
                composerImpl.updateRememberedValue(firstClick);
            }
            AndroidMenu_androidKt.DropdownMenuItem(firstIcon, (Function0) firstClick, null, null, null, false, null, null, null, composerImpl, 6, 508);
            Function2 secondIcon = SettingsRows.traditionalChineseLabel;
            boolean secondChanged = composerImpl.changedInstance(controller);
            Object secondClick = composerImpl.rememberedValue();
            if (secondChanged || secondClick == empty) {
                // true selects traditional script; otherwise the same as the first handler.
                secondClick = (Function0<Unit>) () -> choose(controller, state, true);
                composerImpl.updateRememberedValue(secondClick);
            }
            AndroidMenu_androidKt.DropdownMenuItem(secondIcon, (Function0) secondClick, null, null, null, false, null, null, null, composerImpl, 6, 508);
        } else {
            // Skipped: the items from the previous composition stay as they were.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit choose(SettingsFragment controller, MutableState state, boolean traditional) {
        // getViewModel is called at click time, so whatever view model the fragment holds then
        // receives the choice.
        controller.getViewModel().setTraditional(traditional);
        // Writing false to the shared state closes the menu and recomposes whatever reads it.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
