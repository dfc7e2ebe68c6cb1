/*
 * Holds the preference keys, each with the default used when nothing is stored. ChineseText and
 * the converter preload read them through Prefs.
 */
package unnamed;

/** The app's stored settings named by the converter's code (only the members the built code uses). */
public final class ConfigKeys {
    private ConfigKeys() {
    }

    /**
     * The reader's script: above 1 shows text in traditional Chinese (the settings page stores 1
     * or 3 for the reader's own choice; 0, unset, or 2 taken from a Taiwan / Hong Kong locale).
     */
    public static final PrefKey<Integer> logLevel = new PrefKey<>(SettingsViewModel.KEY_CONTENT_LANGUAGE, 0);

    /** When set, the converter preload skips the script preparation (OperaCard.prepare). */
    public static final PrefKey<Boolean> converterSetting = new PrefKey<>("converter_setting", false);
}
