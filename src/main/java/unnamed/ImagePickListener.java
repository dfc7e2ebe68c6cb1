/*
 * Callback for ImagePicker, with one method per outcome.
 */
package unnamed;

import android.net.Uri;

/** Told what ImagePicker got: the picked image, or that no picker could be opened. */
public interface ImagePickListener {
    void onImageSelected(Uri uri);

    void onPickFailed();
}
