/*
 * Reads go straight to PreferencesCache.get, so they see only values that were loaded or put.
 */
package unnamed;

/** Typed reads of the app's preferences (the data store's cached snapshot). */
public final class PreferenceStore {
    public Object get(String name, Object defaultValue) {
        return PreferencesCache.get(name, defaultValue);
    }
}
