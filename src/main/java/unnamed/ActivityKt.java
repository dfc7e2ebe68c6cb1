/*
 * Shows a message as a short-duration toast, building and showing it in one call, with nothing
 * returned to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages shown from an activity. */
public final class ActivityKt {
    private ActivityKt() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
