/*
 * Looks up a preference by its PrefKey's name through one shared PreferenceStore, returning
 * defaultValue when it is unset.
 */
package unnamed;

/** Entry point to the app's preference store. */
public final class Preferences {
    public static final PreferenceStore store = new PreferenceStore();

    private Preferences() {
    }

    public static Object get(PrefKey key, Object defaultValue) {
        return store.get(key.name, defaultValue);
    }
}
