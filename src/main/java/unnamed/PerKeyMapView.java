/*
 * Live map view of the inner map stored under one key in the owner's backing map. It caches that
 * inner map and refreshes it before reads, so a row that the owner creates or replaces becomes
 * visible. Writes go straight to the cached map, or through the owner when there is no usable row.
 * When a removal or a clear leaves the row empty, the row is dropped from the owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class PerKeyMapView extends IteratorBackedMap {
    public final BackedTable owner;
    public final Object key;
    public Map cachedMap;

    public PerKeyMapView(BackedTable owner, Object key) {
        super();
        this.owner = owner;
        if (key == null) {
            // A null key is rejected with a NullPointerException.
            throw null;
        }
        this.key = key;
    }

    @Override
    public final Iterator entryIterator() {
        refresh();
        if (cachedMap == null) {
            return EmptyIterator.INSTANCE;
        }
        return new RowEntryIterator(this, cachedMap.entrySet().iterator());
    }

    public final void removeIfEmpty() {
        refresh();
        if (cachedMap != null && cachedMap.isEmpty()) {
            // Dropping the empty row keeps the owner free of keys that have no entries. Clearing
            // the cache forces a fresh fetch on the next refresh.
            owner.backingMap.remove(key);
            cachedMap = null;
        }
    }

    public final void refresh() {
        // An empty cached map is fetched again only if the owner still maps the key, since the
        // owner may now hold a different inner map.
        if (cachedMap == null || (cachedMap.isEmpty() && owner.backingMap.containsKey(key))) {
            cachedMap = (Map) owner.backingMap.get(key);
        }
    }

    @Override
    public final void clear() {
        refresh();
        if (cachedMap != null) {
            cachedMap.clear();
        }
        removeIfEmpty();
    }

    @Override
    public final boolean containsKey(Object key) {
        refresh();
        // A null key reports false instead of reaching the inner map.
        return key != null && cachedMap != null && Checks.safeContainsKey(key, cachedMap);
    }

    @Override
    public final Object get(Object key) {
        refresh();
        if (key != null && cachedMap != null) {
            return Checks.safeGet(key, cachedMap);
        }
        return null;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (key == null) {
            throw null;
        }
        if (value == null) {
            throw null;
        }
        // With no row or an empty row, the owner's put is used so that it can create or attach the
        // row. Otherwise the cached map is written directly.
        if (cachedMap == null || cachedMap.isEmpty()) {
            return owner.put(this.key, key, value);
        }
        return cachedMap.put(key, value);
    }

    @Override
    public final Object remove(Object key) {
        Object obj;
        refresh();
        if (cachedMap == null) {
            return null;
        }
        try {
            obj = cachedMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            obj = null;
        }
        removeIfEmpty();
        return obj;
    }

    @Override
    public final int size() {
        refresh();
        if (cachedMap == null) {
            return 0;
        }
        return cachedMap.size();
    }
}
