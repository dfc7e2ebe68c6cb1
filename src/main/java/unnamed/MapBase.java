/*
 * Read-only Map backed by an xh6 node tree with a cached entry count. Lookups hash the key, using
 * 0 for null, and search from the root. update asks the root for a changed tree and wraps it in a
 * new MapBase, leaving this instance unchanged because its fields are final. The views come from
 * MapSetView and MatchGroupList built over this map, and every standard mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapBase implements Map, MapMarker {

    /**
     * Shared empty map over xh6.e with size 0.
     */
    public static final MapBase EMPTY = new MapBase(xh6.e, 0);

    public final int size;
    public final xh6 root;

    public MapBase(final xh6 root, final int size) {
        this.root = root;
        this.size = size;
    }

    public final MapBase update(final Object key, final UpdateFunction operation) {
        final int keyHash = key != null ? key.hashCode() : 0;
        // A null result means the operation changed nothing, so the same instance is returned.
        // Otherwise data holds the new root and count is added to size.
        final MultiPurposeHolder result = root.u(key, keyHash, operation, 0);
        if (result == null) {
            return this;
        }
        final xh6 newRoot = (xh6) result.data;
        return new MapBase(newRoot, this.size + result.count);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(final Object key) {
        final int keyHash = key != null ? key.hashCode() : 0;
        return root.d(keyHash, 0, key);
    }

    /**
     * Linear scan over the entries that compares values with ComposeKt.isEqual and stops at the
     * first match.
     */
    @Override
    public boolean containsValue(final Object value) {
        final Set<Map.Entry<Object, Object>> entrySet = entrySet();
        if (entrySet.isEmpty()) {
            return false;
        }
        final Iterator<Map.Entry<Object, Object>> it = entrySet.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!ComposeKt.isEqual(it.next().getValue(), value));
        return true;
    }

    @Override
    public final Set entrySet() {
        // Mode 0 gives the entry view and mode 1 (in keySet) the key view, both built over this
        // map.
        return new MapSetView(this, 0);
    }

    /**
     * Equal to any Map of the same size in which every entry maps to an equal value here.
     */
    public final boolean equals(final Object other) {
        if (other == this) return true;
        if (!(other instanceof Map)) return false;
        final Map otherMap = (Map) other;
        final int otherSize = otherMap.size();
        if (size != otherSize) return false;
        final Iterable otherEntries = otherMap.entrySet();
        if (otherEntries instanceof Collection) {
            // Equal sizes and an empty entry collection mean both maps are empty.
            if (((Collection) otherEntries).isEmpty()) return true;
        }
        for (final Map.Entry entry : (Iterable<Map.Entry>) otherEntries) {
            // A null entry makes the maps unequal.
            if (entry == null) return false;
            final Object entryKey = entry.getKey();
            final Object entryValue = entry.getValue();
            final Object actualValue = get(entryKey);
            // A matching null value still needs containsKey, because a null from get alone does
            // not show that the key is present.
            if (ComposeKt.isEqual(entryValue, actualValue)) {
                if (actualValue != null) continue;
                if (containsKey(entryKey)) continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object get(final Object key) {
        final int keyHash = key != null ? key.hashCode() : 0;
        return root.g(keyHash, 0, key);
    }

    @Override
    public final int hashCode() {
        // The hash is delegated to the entry-set view.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Set keySet() {
        return new MapSetView(this, 1);
    }

    @Override
    public final Object put(final Object key, final Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(final Map source) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(final Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final String toString() {
        // Entries are joined with ", " inside braces, each one formatted by SwitchFunction in mode
        // 1; 24 is passed through to CollectionUtils.join.
        return CollectionUtils.join(entrySet(), ", ", "{", "}", new SwitchFunction(this, 1), 24);
    }

    @Override
    public final Collection values() {
        // values is a MatchGroupList built over this map in mode 1.
        return new MatchGroupList(this, 1);
    }
}
