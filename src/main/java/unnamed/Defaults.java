/*
 * Exposes a singleton instance and the default saved configuration, SavedState.DEFAULT.
 */
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final SavedState defaultConfig = SavedState.DEFAULT;
}
