/*
 * Opens link targets. open fires a VIEW intent for any non-empty string. openTarget first sends
 * web addresses to the in-app web page and prefixes app paths with the router scheme, then hands
 * the rest to open.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/** Opens an ad's target: a web link or an app deep link, through the system's VIEW intent. */
public final class AdServiceHolder {
    private AdServiceHolder() {
    }

    public static void open(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // A context that is not an activity needs NEW_TASK to start an activity, the same rule
        // ActivityStarter.start applies.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AdServiceHolder", "no app opens " + target);
        }
    }

    /**
     * A target of the app's own: a web address opens in the in-app web page, an app path such as
     * "/artist/list" opens through the app's router link (arouter://app.opera.example + path).
     */
    public static void openTarget(Context context, String target) {
        if (target == null || target.trim().isEmpty()) {
            return;
        }
        // The http prefix test also accepts https addresses, which go to the web page with the
        // remaining arguments fixed at null and 120.
        if (target.startsWith("http")) {
            WebLauncher.openWebPage(context, target, null, null, null, null, 120);
            return;
        }
        // A target that starts with neither http nor a slash, such as a custom-scheme deep link,
        // goes to open unchanged.
        open(context, target.startsWith("/") ? "arouter://app.opera.example" + target : target);
    }
}
