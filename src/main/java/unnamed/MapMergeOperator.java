/*
 * Merges an input map over a fixed set of defaults and returns a new LinkedHashMap; neither the
 * defaults nor the input is modified.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class MapMergeOperator implements UnaryOperator {
    public final LinkedHashMap defaults;

    public MapMergeOperator(LinkedHashMap linkedHashMap) {
        this.defaults = linkedHashMap;
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) obj;
        // A null input fails here with NullPointerException.
        map.getClass();
        // Defaults go in first, so the input wins on a shared key: defaults {a=1, b=2} and input
        // {b=3, c=4} give {a=1, b=3, c=4}, in that order.
        AbstractMap abstractMap = new LinkedHashMap(this.defaults);
        abstractMap.putAll(map);
        return abstractMap;
    }
}
