/*
 * Wraps a GetContent launcher: the constructor registers it, and pick launches it for any image
 * type.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Picks one image from the device's gallery for an activity (created with the activity, so the
 * result is registered before it starts); a picked image goes to the listener, a cancelled pick
 * to nothing, and a missing gallery app to onPickFailed.
 */
public final class ImagePicker {
    public final ImagePickListener listener;
    private final ActivityResultLauncher<String> launcher;

    public ImagePicker(ComponentActivity activity, ImagePickListener listener) {
        this.listener = listener;
        // Registration must happen before the activity is started, or registerForActivityResult
        // throws IllegalStateException.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), (Uri uri) -> {
            // A cancelled pick returns a null Uri, which is dropped here.
            if (uri != null) {
                listener.onImageSelected(uri);
            }
        });
    }

    public final void pick() {
        try {
            this.launcher.launch("image/*");
        } catch (ActivityNotFoundException e) {
            this.listener.onPickFailed();
        }
    }
}
