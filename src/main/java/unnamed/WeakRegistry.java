/*
 * Process-wide WeakHashMap; an entry drops out once its key is no longer strongly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public static final WeakRegistry INSTANCE = new WeakRegistry();
    public static final WeakHashMap entries = new WeakHashMap();
}
