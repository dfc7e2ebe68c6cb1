/*
 * Base class for immutable lists. Subclasses supply a builder and the edit methods, each of which
 * returns a list. This class builds its read operations on indexOf and listIterator(int).
 * Membership checks are final and treat an indexOf result of -1 as absent. Iteration and sub-lists
 * are likewise final and go through listIterator or a view over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList extends AbstractListBase {
    public abstract ListBuilder builder();

    public abstract AbstractImmutableList filter(ElementPredicate predicate);

    public abstract AbstractImmutableList removeAt(int index);

    public abstract AbstractImmutableList replace(int index, Object element);

    public abstract AbstractImmutableList append(Object element);

    public abstract AbstractImmutableList insert(int index, Object element);

    /**
     * Starts from whatever builder() returns and adds every element of the collection. Whether the
     * result also holds this list's elements depends on the subclass's builder.
     */
    public AbstractImmutableList withAll(Collection collection) {
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection returns true without iterating. Otherwise each element costs one
        // indexOf call, and the first miss returns false.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view bound to this list rather than a copy. The bounds are passed to
        // SubListView unchanged.
        return new SubListView(this, fromIndex, toIndex);
    }

    public AbstractImmutableList() {
        super(0);
    }
}
