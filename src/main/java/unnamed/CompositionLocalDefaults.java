/*
 * Holds shared default holders as static constants, created once when the class loads, plus a
 * helper that reports a missing value.
 */
package unnamed;

public abstract class CompositionLocalDefaults {
    public static final ValueNodeFactory primaryLocal = new ValueNodeFactory(0, new ConstantProvider(17));
    public static final ValueNodeFactory secondaryLocal = new ValueNodeFactory(1, new ConstantProvider(18));
    public static final StaticProvider staticLocal = new StaticProvider(new ActionDispatcher3(8));
    public static final ValueNodeFactory tertiaryLocal = new ValueNodeFactory(1, new ConstantProvider(19));
    public static final ValueNodeFactory quaternaryLocal = new ValueNodeFactory(1, new ConstantProvider(20));
    public static final ValueNodeFactory quinaryLocal = new ValueNodeFactory(1, new ConstantProvider(21));

    /**
     * Always throws IllegalStateException naming the missing local and never returns normally.
     */
    public static final void throwNotPresent(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
