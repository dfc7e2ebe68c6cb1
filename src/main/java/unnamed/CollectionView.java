/*
 * A set view over a backing map that works in one of two modes, fixed by the constructor. Kind 0
 * is the key set of a BackedMultimap's key-to-collection map; removing a key also clears its value
 * collection and lowers the multimap's totalSize. Kind 1 wraps a KeyedView and sends contains,
 * remove and retainAll to that view's table under its key. Any method without a branch for the
 * current kind falls back to DelegatingSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CollectionView extends DelegatingSet {
    /**
     * Set to 0 by the multimap constructor and 1 by the KeyedView constructor. Every override
     * switches on this value.
     */
    public final int kind;
    public final Object owner;

    public CollectionView(BackedMultimap multimap, Map map) {
        this.kind = 0;
        this.owner = multimap;
        super(map);
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 0:
                // Kind 0 clears by draining its own iterator (a KeyIterator) through
                // PointerMath.clearAll, instead of using super.clear().
                PointerMath.clearAll(iterator());
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                // Only the pair (obj, view.key) is looked up, so a value stored under another key
                // does not count.
                KeyedView view = (KeyedView) this.owner;
                return view.table.contains(obj, view.key);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Kind 0 membership, equality and hash code all defer to the backing map's keySet,
                // so this view equals any set that keySet equals.
                return ((Map) this.backing).keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj == this || ((Map) this.backing).keySet().equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return ((Map) this.backing).keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                Iterator it = ((Map) this.backing).entrySet().iterator();
                // Iterates the map's entries, not its keys, and wraps them in a KeyIterator
                // together with this view.
                return new KeyIterator(this, it);
            default:
                return super.iterator();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Map map = (Map) this.backing;
                // Removing a key detaches its collection, clears it, and subtracts its size from
                // totalSize. For example, a key with 3 values lowers totalSize by 3 and returns
                // true. A key mapped to an empty collection is still removed but returns false.
                Collection collection = (Collection) map.remove(obj);
                int removedCount = 0;
                if (collection != null) {
                    removedCount = collection.size();
                    collection.clear();
                    BackedMultimap multimap = (BackedMultimap) owner;
                    multimap.totalSize -= removedCount;
                }
                return removedCount > 0;
            default:
                KeyedView view = (KeyedView) owner;
                // Kind 1 reports success only when the table returns a non-null value for (obj,
                // view.key).
                Object remove = view.table.remove(obj, view.key);
                return remove != null;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 1:
                KeyedView view = (KeyedView) this.owner;
                // Removes every entry whose part selected by EntryPart.KEY is not in the
                // collection, using a negated membership predicate.
                return view.removeMatching(new ComposedPredicate(new NotPredicate(new InPredicate(collection, null)), EntryPart.KEY, null));
            default:
                return super.retainAll(collection);
        }
    }

    public CollectionView(KeyedView view) {
        this.kind = 1;
        this.owner = view;
        super(view);
    }
}
