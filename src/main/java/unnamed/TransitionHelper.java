/*
 * Prepares a detail screen's cover view for a shared-element enter transition. Callers check the
 * result to know whether they must start the postponed transition.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

/** Shared-element entry of a detail screen whose cover comes from the list it was opened from. */
public final class TransitionHelper {
    /** Name the list cover and the detail cover share. */
    public static final String COVER = "cover";

    private TransitionHelper() {
    }

    /**
     * Names the cover view for the shared-element transition and, when the screen was opened with
     * one ("shared_element" extra), postpones the enter transition until the cover has loaded.
     * Returns whether a transition waits on the cover. name defaults to COVER (mask bit 4).
     */
    public static boolean prepare(AppCompatActivity activity, View cover, String name, int mask) {
        // Bit 4 overrides any given name: mask 4 with a non-null name still yields COVER, while
        // mask 0 keeps the name unless it is null.
        if ((mask & 4) != 0 || name == null) {
            name = COVER;
        }
        ViewCompat.setTransitionName(cover, name);
        if (!activity.getIntent().getBooleanExtra("shared_element", false)) {
            return false;
        }
        // A postponed enter transition stays paused until supportStartPostponedEnterTransition is
        // called, which the true result asks of the caller.
        activity.supportPostponeEnterTransition();
        return true;
    }
}
