/*
 * Adapts a Set to KeyContainer by holding the given set reference as items.
 */
package unnamed;

import java.util.Set;

public final class KeySetWrapper implements KeyContainer {

    public final Set items;

    public KeySetWrapper(Set set) {
        items = set;
    }
}
