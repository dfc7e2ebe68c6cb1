/*
 * Provides one Iterator class whose behaviour is fixed by the constructor through kind, with
 * cursor, current and context taking different meanings in each kind. Kind 0 walks a map of maps
 * and yields TripleEntry objects (outer key, inner key, value). Kind 1 yields wrapped entries of
 * an as-map collection. Kind 2 yields the keys of a collection view. Kind 3 walks a wrapped
 * collection and checks whether its delegate has been replaced. Kind 4 follows linked multimap
 * nodes from a header. In kinds 1, 2 and 4, remove requires a next call since the previous remove.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MultimapIterator implements Iterator {

    public final int kind;
    public Object cursor;
    public Object current;
    public Object context;

    public MultimapIterator(WrappedCollection wrapped, Iterator iterator) {
        // Kind 3 records the delegate at construction. Every later hasNext and next compares the
        // live delegate with this recorded one.
        kind = 3;
        this.context = wrapped;
        this.current = wrapped.delegate;
        this.cursor = iterator;
    }

    public MultimapIterator(WrappedCollection wrapped) {
        kind = 3;
        this.context = wrapped;
        Collection collection = wrapped.delegate;
        this.current = collection;
        this.cursor = CollectionMultimap._access$100(collection);
    }

    public MultimapIterator(MultimapEntryMap map) {
        kind = 4;
        this.context = map;
        // Iteration starts at the header's successor, and hasNext turns false when the cursor
        // comes back to the header.
        this.cursor = map.header.getSuccessorInMultimap();
    }

    public MultimapIterator(CollectionView view, Iterator iterator) {
        kind = 2;
        this.cursor = iterator;
        this.current = view;
    }

    public MultimapIterator(MultimapSource multimapSource) {
        kind = 0;
        this.cursor = multimapSource.backingMap.entrySet().iterator();
        // Starting with an empty inner iterator makes the first next call pull the first outer
        // entry.
        this.current = EmptyIteratorObject.INSTANCE;
    }

    public MultimapIterator(AsMapCollection asMap) {
        kind = 1;
        this.context = asMap;
        this.cursor = asMap.submap.entrySet().iterator();
    }

    public void checkConcurrentModification() {
        WrappedCollection wrapped = (WrappedCollection) this.context;
        // The wrapped collection is refreshed first. A delegate that is no longer the one recorded
        // at construction then triggers the concurrent-modification throw.
        wrapped.refreshIfEmpty();
        if (wrapped.delegate != this.current) {
            IllegalStateThrower.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext = false;
        switch (kind) {
            case 0:
                if (((Iterator) this.cursor).hasNext() || ((Iterator) this.current).hasNext()) {
                    hasNext = true;
                }
                return hasNext;
            case 1:
                return ((Iterator) this.cursor).hasNext();
            case 2:
                return ((Iterator) this.cursor).hasNext();
            case 3:
                checkConcurrentModification();
                return ((Iterator) this.cursor).hasNext();
            default:
                if (((MultimapNode) this.cursor) != ((MultimapEntryMap) this.context).header) {
                    hasNext = true;
                }
                return hasNext;
        }
    }

    @Override
    public final Object next() {
        Object result;
        switch (kind) {
            case 0:
                // The iterator moves to the next outer entry only when the current inner iterator
                // is used up. context keeps that entry so its key can be read and remove can reach
                // its map.
                if (!((Iterator) this.current).hasNext()) {
                    this.context = (Map.Entry) ((Iterator) this.cursor).next();
                    this.current = ((Map) ((Map.Entry) this.context).getValue()).entrySet().iterator();
                }
                Objects.requireNonNull((Map.Entry) this.context);
                Map.Entry entry = (Map.Entry) ((Iterator) this.current).next();
                result = new TripleEntry(((Map.Entry) this.context).getKey(), entry.getKey(), entry.getValue());
                break;
            case 1:
                Map.Entry entry2 = (Map.Entry) ((Iterator) this.cursor).next();
                // The entry's value collection is kept so that remove can subtract its size and
                // then clear it.
                this.current = (Collection) entry2.getValue();
                result = ((AsMapCollection) this.context).wrapEntry(entry2);
                break;
            case 2:
                Map.Entry entry3 = (Map.Entry) ((Iterator) this.cursor).next();
                // The entry is kept in context so that remove can find its value collection.
                this.context = entry3;
                result = entry3.getKey();
                break;
            case 3:
                checkConcurrentModification();
                result = ((Iterator) this.cursor).next();
                break;
            default:
                if (hasNext()) {
                    MultimapNode node = (MultimapNode) this.cursor;
                    // The returned node becomes current before the cursor advances, which lets
                    // remove identify it afterwards.
                    this.current = node;
                    this.cursor = node.getSuccessorInMultimap();
                    result = this.current;
                } else {
                    IllegalStateThrower.throwNoSuchElement();
                    result = null;
                }
                break;
        }
        return result;
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                ((Iterator) this.current).remove();
                Map.Entry entry = (Map.Entry) this.context;
                Objects.requireNonNull(entry);
                if (((Map) entry.getValue()).isEmpty()) {
                    ((Iterator) this.cursor).remove();
                    this.context = null;
                    return;
                }
                return;
            case 1:
                // Removes a whole key. The entry leaves the backing map, the multimap total drops
                // by the collection's size and the collection is cleared. For example, a key
                // holding 3 values lowers totalSize by 3. current becomes null, so a second remove
                // without next fails this check.
                Assertions.checkState("no calls to next() since the last call to remove()", this.current != null);
                ((Iterator) this.cursor).remove();
                ((AsMapCollection) this.context).multimap.totalSize -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 2:
                Assertions.checkState("no calls to next() since the last call to remove()", this.context != null);
                // The value collection is read before the entry is removed, so its size can still
                // be subtracted afterwards.
                Collection value = (Collection) ((Map.Entry) this.context).getValue();
                ((Iterator) this.cursor).remove();
                ((CollectionMultimap) ((CollectionView) this.current).multimap).totalSize -= value.size();
                value.clear();
                this.context = null;
                return;
            case 3:
                ((Iterator) this.cursor).remove();
                WrappedCollection wrapped = (WrappedCollection) this.context;
                // Each element removed through this iterator lowers the multimap total by exactly
                // one before removeIfEmpty runs.
                wrapped.multimap.totalSize--;
                wrapped.removeIfEmpty();
                return;
            default:
                Assertions.checkState("no calls to next() since the last call to remove()", this.current != null);
                ((MultimapEntryMap) this.context).remove(((MultimapNode) this.current).getKey(), ((MultimapNode) this.current).getValue());
                this.current = null;
                return;
        }
    }
}
