/*
 * Sets a ComponentActivity as the lifecycle, view-model store and saved-state owner of a dialog's
 * decor view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * Gives a plain dialog's window the activity's lifecycle, view-model store and saved state, which a
 * ComposeView inside the dialog looks up on its view tree.
 */
public final class DialogBinder {
    private DialogBinder() {
    }

    public static void bind(Dialog dialog, ComponentActivity activity) {
        // The dialog must already have a window, since getWindow is used without a null check.
        // Bind before the ComposeView is attached so that it finds these owners.
        View decorView = dialog.getWindow().getDecorView();
        ViewTreeLifecycleOwner.set(decorView, activity);
        ViewTreeViewModelStoreOwner.set(decorView, activity);
        ViewTreeSavedStateRegistryOwner.set(decorView, activity);
    }
}
