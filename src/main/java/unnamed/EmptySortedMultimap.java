/*
 * Holds the single empty instance of this sorted set multimap, built from an empty map with size 0
 * and no comparator.
 */
package unnamed;

import java.util.Comparator;

public final class EmptySortedMultimap extends SetMultimapBase {
    private static final long serialVersionUID = 0;

    static final EmptySortedMultimap INSTANCE;
    static {
        INSTANCE = new EmptySortedMultimap(PeriodMap.of(), 0, null);
    }

    /**
     * Deserialization returns the shared INSTANCE, so copies read back are the same object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    public EmptySortedMultimap(PeriodMap emptyMap, int emptySet, Comparator empty) {
        super(emptyMap, emptySet, empty);
    }

    @Override
    public PeriodMap asMap() {
        // Delegates to the superclass and narrows the return type to PeriodMap.
        return super.asMap();
    }
}
