/*
 * Marks a ListBase view as RandomAccess, and construction passes all four arguments straight to
 * ListBase unchanged.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends ListBase implements RandomAccess {
    public RandomAccessSubList(ListFrame marker, Object parent, List list, ListBounds fragmentRange) {
        super(marker, parent, list, fragmentRange);
    }
}
