package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.telnovan.huangmei.utils.Channel;

/** Channel, region and feature checks that decide which entries a screen shows. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** Whether this build was published on the channel: its UMENG_CHANNEL meta-data ("DEVELOP" when absent). */
    public static boolean isChannel(Context context, Channel channel) {
        String current = "DEVELOP";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                current = String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return channel.name().equalsIgnoreCase(current);
    }

    /** Whether this app offers videos at all: "yue" is in every group of apps that have them. */
    public static boolean canShowVideo() {
        return true;
    }

    /**
     * Whether the build is under store review, when videos stay hidden: the stored
     * "reviewing_version_code" is 0 (never set) or 5030.
     */
    public static boolean isRestricted(Context context) {
        // The store SharedPreferencesUtil opens, read through the given context.
        int reviewing = context.getSharedPreferences("telnovan", Context.MODE_PRIVATE).getInt("reviewing_version_code", 0);
        return reviewing == 0 || reviewing == 5030;
    }
}
