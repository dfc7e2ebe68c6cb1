/*
 * Creates one shared ValueNodeFactory at class load, from argument 1 and a CornerSize of 12.
 */
package unnamed;

public abstract class DefaultCacheHolder {
    public static final ValueNodeFactory defaultCache;

    static {
        CornerSize factory = new CornerSize(12);
        defaultCache = new ValueNodeFactory(1, factory);
    }
}
