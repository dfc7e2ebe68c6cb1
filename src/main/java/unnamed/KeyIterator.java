/*
 * Turns an iterator over map entries into one over their keys, by casting each entry to Map.Entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends MappingIterator {
    public KeyIterator(Iterator entryIterator) {
        super(entryIterator);
    }

    @Override
    public final Object keyOf(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
