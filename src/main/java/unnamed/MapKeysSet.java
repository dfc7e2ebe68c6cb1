/*
 * Live view of a map's keys: lookups, size, iteration, removal and clear act directly on the map,
 * and adding is refused because a key cannot be added without a value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeysSet extends AbstractSetBase {
    public final MutableMapBase map;

    public MapKeysSet(MutableMapBase mapBuilder) {
        super(0);
        this.map = mapBuilder;
    }

    @Override
    public final boolean add(Object obj) {
        // Always rejected; keys enter only through the map.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.keysIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.map.removeKey$kotlin_stdlib(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // Mutability is checked before the base class walks the collection, so a read-only map
        // fails at once, even for an empty argument.
        this.map.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
