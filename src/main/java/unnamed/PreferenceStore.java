package unnamed;

import android.content.SharedPreferences;

import com.telnovan.huangmei.utils.SharedPreferencesUtil;

/** Typed reads of the app's shared preferences; the default's type picks the stored type. */
public final class PreferenceStore {
    public Object get(String name, Object defaultValue) {
        SharedPreferences prefs = SharedPreferencesUtil.getPreferences();
        if (prefs == null || !prefs.contains(name)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return prefs.getInt(name, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(name, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return prefs.getLong(name, (Long) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return prefs.getFloat(name, (Float) defaultValue);
        }
        return prefs.getString(name, (String) defaultValue);
    }
}
