/*
 * Action that asks its view to play sound effect 0 each time it executes.
 */
package unnamed;

import android.view.View;

public final class PlaySoundAction implements VoidAction {
    public final View view;

    public PlaySoundAction(View view) {
        this.view = view;
    }

    @Override
    public final void execute() {
        this.view.playSoundEffect(0);
    }
}
