/*
 * Converts text between the scripts. It prefers the character table from
 * AppLanguageSwitcher.loadConversionTable and uses ChinesePhraseConverter only when that call
 * throws. decryptString runs only when shouldLogVerbose finds the script setting above 1, and uses
 * the forward mapping or phrase table 0. decryptIfNeeded runs whatever the setting, using the
 * reverse mapping or phrase table 1. Both turn null into an empty string and log failures instead
 * of throwing. When both conversions fail, the input comes back unchanged.
 */
package unnamed;

import android.os.StrictMode;
import android.util.Log;

import kotlin.text.StringsKt;

/**
 * The app's simplified / traditional text steps: decryptString shows stored (simplified) text in
 * the script the reader chose, decryptIfNeeded turns text as typed or shown back into the stored
 * form. Split out of DeviceCompatHelper (a group of unrelated platform helpers); the character
 * table is tried first and the phrase tables only when it fails.
 */
public final class ChineseText {
    private ChineseText() {
    }

    /**
     * Returns an empty string for null. Characters are mapped only while shouldLogVerbose() is
     * true; otherwise the text is returned as given.
     */
    public static final String decryptString(String text) {
        if(text == null) {
            return "";
        } else {
            String result;
            if(shouldLogVerbose()) {
                // Disk reads are allowed on this thread for the conversion; the finally block
                // restores the previous policy even when both conversions throw.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                try {
                    text = AppLanguageSwitcher.loadConversionTable().mapChars(text);
                } catch (Exception e) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e);

                    try {
                        // Phrase table 0 is zh2Hant. A missing resource gives an empty table, and
                        // the text then passes through unchanged.
                        text = ChinesePhraseConverter.getInstance(0).convert(text);
                    } catch (Exception e2) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e2);
                    }
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }

                result = text;
            } else {
                result = text;
            }

            return result;
        }
    }

    public static final String decryptIfNeeded(String text) {
        if(text == null) {
            return "";
        } else if(!StringsKt.contains(text, "\u547c", false)) {
            // Unlike decryptString, the reverse conversion does not depend on the script setting.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

            try {
                text = AppLanguageSwitcher.loadConversionTable().reverseMapChars(text);
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);

                try {
                    // Phrase table 1 is zh2Hans, the traditional-to-simplified direction.
                    text = ChinesePhraseConverter.getInstance(1).convert(text);
                } catch (Exception e2) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e2);
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }

            return text;
        } else {
            return text;
        }
    }

    /**
     * True when the stored script setting (logLevel, the settings page's content_language), or
     * its default, is above 1: the reader chose traditional Chinese.
     */
    public static final boolean shouldLogVerbose() {
        PrefKey key = ConfigKeys.logLevel;
        // Example: a stored 3 gives true, while 1 or the unset default 0 gives false.
        return ((Number) Prefs.get(key, key.defaultValue)).intValue() > 1;
    }
}
