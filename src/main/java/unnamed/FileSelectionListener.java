/*
 * Callback that reports either the Uri of a chosen file or that selection was cancelled.
 */
package unnamed;

import android.net.Uri;

public interface FileSelectionListener {
    void onCancelled();

    void onFileSelected(Uri uri);
}
