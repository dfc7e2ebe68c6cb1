/*
 * Holds a shared instance of this class and re-exposes DefaultValue.INSTANCE as a constant.
 */
package unnamed;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final DefaultValue DEFAULT_INSTANCE = DefaultValue.INSTANCE;
}
