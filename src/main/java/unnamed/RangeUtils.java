/*
 * Static predicates that screens consult before showing channel-, region- or feature-dependent
 * entries. Channel and region come from the package meta-data, the SIM and the default locale. The
 * review, ad-free and flower switches read values kept in PreferencesCache. isAdFree also writes
 * its first-seen time there, so its first call starts a 24-hour window.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.telnovan.huangmei.utils.Channel;

import java.util.Locale;

/** Channel, region and feature checks that decide which entries a screen shows. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** Whether this build was published on the channel: its UMENG_CHANNEL meta-data ("DEVELOP" when absent). */
    public static boolean isChannel(Context context, Channel channel) {
        // Fallback kept when the meta-data is missing, lacks the key, or the package lookup
        // throws.
        String current = "DEVELOP";
        try {
            // GET_META_DATA is needed for info.metaData to be filled; without it the bundle is
            // null and the fallback always applies.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf turns a non-string value, such as a number read from the
                // manifest, into text so it can still be compared.
                current = String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Compared case-insensitively with the enum constant's name, so "develop" and "DEVELOP"
        // match the same constant.
        return channel.name().equalsIgnoreCase(current);
    }

    /** Whether the device is in mainland China: the SIM country, or the locale when there is no SIM. */
    public static boolean isInChina(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives null here, which then falls through to the locale.
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        // An empty ISO code (no SIM, or SIM not ready) falls back to the default locale's country;
        // for example, a zh_CN locale gives "CN".
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // getSimCountryIso is lowercase and Locale.getCountry uppercase, so the comparison ignores
        // case.
        return "cn".equalsIgnoreCase(country);
    }

    /** The online switch for giving flowers to artists, as last stored from the feature config. */
    public static boolean isFeatureEnabled() {
        // Boolean.TRUE.equals returns false for a null or non-Boolean stored value, rather than
        // throwing on unboxing.
        return Boolean.TRUE.equals(PreferencesCache.get("should_show_artist_flower", false));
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
        // The cast assumes the stored value is an Integer; a stored value of another type throws
        // ClassCastException here.
        int reviewing = (Integer) PreferencesCache.get("reviewing_version_code", 0);
        // Both the default 0 and the stored value 5030 count as under review; any other stored
        // number returns false.
        return reviewing == 0 || reviewing == 5030;
    }
    /**
     * Whether ads are withheld because this build is under store review (isRestricted); with
     * isAdFree this is the inverse of the ad switch (ads/AdUtil.isAdAllowed).
     */
    public static boolean isVip(Context context) {
        // Same result as isRestricted; the context is only passed through.
        return isRestricted(context);
    }

    /**
     * Whether ads are withheld for a new user: within 24 hours of the first check, whose time is
     * stored as "activeTime" on the first call.
     */
    public static boolean isAdFree() {
        Object stored = PreferencesCache.get("activeTime", 0L);
        // A stored value of any Number type is accepted; anything else counts as 0, which restarts
        // the window below.
        long first = stored instanceof Number ? ((Number) stored).longValue() : 0L;
        long now = System.currentTimeMillis();
        if (first == 0L) {
            // First call: records now and reports ad-free, so the window is measured from this
            // moment.
            PreferencesCache.put("activeTime", now);
            return true;
        }
        // 24L * 60 * 60 * 1000 = 86,400,000 ms, computed in long. Example: first call at T, then a
        // call at T + 23 h returns true and one at T + 25 h returns false. A clock set back before
        // first gives a negative difference, and so true.
        return now - first < 24L * 60 * 60 * 1000;
    }

    /** Whether the opera list offers the genre filter: "yue" is in the main group of apps that have it. */
    public static boolean genreFilterEnabled() {
        return true;
    }

    /** Whether the opera list loads the genres: "yue" is in the main group of apps that have them. */
    public static boolean isFullMode() {
        return true;
    }

    /** A screen whose smallest width is 600dp or more. */
    public static boolean isTablet(android.content.Context context) {
        // 600dp is the usual smallest-width threshold for tablets; smallestScreenWidthDp does not
        // change with rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the activity is finishing or destroyed, when a tap on it opens nothing more. */
    public static boolean shouldSkip(android.app.Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
