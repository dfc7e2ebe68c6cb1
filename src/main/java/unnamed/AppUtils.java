/*
 * Holds screen helpers. showNotificationPrompt saves the prompt time, then shows a two-button
 * dialog whose positive button opens this app's notification settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** App-wide helpers of the screens. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Asks the user to turn notifications on (for the player's notification) and opens the app's
     * notification settings on consent. The time of the prompt is stored, so it shows at most
     * once a day.
     */
    public static void showNotificationPrompt(Activity activity) {
        // The time is saved before the dialog appears, so the prompt counts as shown even when the
        // user cancels or dismisses it. It is stored as a string of milliseconds.
        Prefs.put(PrefKeys.LAST_PROMPT_TIME, String.valueOf(System.currentTimeMillis()));
        new AlertDialog.Builder(activity)
                .setTitle("\u5f00\u542f\u901a\u77e5")
                .setMessage("\u5f00\u542f\u901a\u77e5\u540e\u53ef\u5728\u901a\u77e5\u680f\u63a7\u5236\u64ad\u653e")
                .setPositiveButton("\u53bb\u5f00\u542f", (dialog, which) -> {
                    // EXTRA_APP_PACKAGE points the settings screen at this package. The negative
                    // button has no listener, so it only closes the dialog.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }
}
