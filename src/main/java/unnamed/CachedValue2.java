/*
 * Keyed item whose value lives in a volatile field; getValue returns it as is, null until set.
 */
package unnamed;

public class CachedValue2 extends KeyedItem {
    public volatile Object object = null;

    public CachedValue2(Object key, int level) {
        super(key, level);
    }

    @Override
    public final Object getValue() {
        return object;
    }
}
