/*
 * Looks up the UMENG_CHANNEL entry in the application's manifest meta-data and returns it as text.
 * The caller's default is returned whenever the entry cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The install channel, from the UMENG_CHANNEL meta-data of the application. */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    // Any non-null value is turned into text with toString, so a numeric channel
                    // comes back as its digits.
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the package is not found, there is no meta-data, or the key is absent.
        return defaultValue;
    }
}
