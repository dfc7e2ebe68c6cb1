/*
 * Supplier that builds a new container on every get, chosen by kind. Kinds 0, 1 and 2 use the
 * argument as a Comparator for a SortedListing, a SortedIndex or a TreeMap. Any other kind returns
 * a GroupedValues over a CompactMap sized for 8 entries and a ListSupplier(2).
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class CollectionFactory implements Supplier {
    public final int kind;
    public final Object argument;

    public CollectionFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object argument = this.argument;
        // The argument must match the kind: a Comparator for kinds 0 to 2, and a MultimapSpec for
        // any other kind. Otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0 :
                Comparator comparator = (Comparator) argument;
                return new SortedListing(comparator);
            case 1:
                Comparator comparator1 = (Comparator) argument;
                return new SortedIndex(comparator1);
            case 2:
                Comparator comparator2 = (Comparator) argument;
                return new TreeMap<>(comparator2);
            default:
                KeyOrder keyOrder = ((MultimapSpec) argument).keyOrder;
                CompactMap map = CompactMap.createWithExpectedSize(8);
                ListSupplier supplier = new ListSupplier(2);
                return new GroupedValues(map, supplier);
        }
    }
}
