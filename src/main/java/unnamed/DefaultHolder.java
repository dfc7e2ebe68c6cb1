/*
 * Holds a single shared DefaultValueProvider, created once with the argument 15.
 */
package unnamed;

public final class DefaultHolder {
   public static final DefaultValueProvider DEFAULT_VALUE = new DefaultValueProvider(15);
}
