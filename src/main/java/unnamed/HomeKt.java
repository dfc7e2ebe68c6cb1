/*
 * Static helper that reads an integer query parameter from a deep-link Uri.
 */
package unnamed;

import android.net.Uri;

import kotlin.text.StringsKt;

/** Reading deep-link query values (the router's "style", "vType" and "type" numbers). */
public final class HomeKt {
    private HomeKt() {
    }

    /** The query value as an int; a missing or non-numeric value is 0. */
    public static int getIntParameter(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        // Example: "3" gives 3, "-2" gives -2, and "3a" or an absent name gives 0.
        Integer parsed = value == null ? null : StringsKt.toIntOrNull(value);
        return parsed == null ? 0 : parsed;
    }
}
