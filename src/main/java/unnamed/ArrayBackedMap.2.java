/*
 * Exposes an mp5-based store through the java.util.Map interface. The keySet, values and entrySet
 * views are built on first request and then kept in fields, so later calls return the same view
 * object bound to this map. The bulk methods loop over their argument and hand each element to the
 * single-key methods, and putAll first calls b with the expected combined count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayBackedMap extends mp5 implements Map {
    /**
     * Filled lazily by keySet and null until the first call; valuesCache and entrySetCache follow
     * the same pattern.
     */
    public sr keySetCache;
    public ur valuesCache;
    public i3 entrySetCache;

    public ArrayBackedMap(int i) {
        super(i);
    }

    @Override
    public final Set entrySet() {
        // Returns the cached view when there is one; otherwise it builds one with tag 1 and stores
        // it.
        i3 entries = this.entrySetCache;
        if (entries != null) {
            return entries;
        }
        i3 newEntries = new i3(this, 1);
        this.entrySetCache = newEntries;
        return newEntries;
    }

    /**
     * Returns false at the first element that super.containsKey rejects; an empty collection gives
     * true without any lookup.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();

        while(true) {
            if (!it.hasNext()) {
                return true;
            }

            Object next = it.next();
            if (!super.containsKey(next)) {
                return false;
            }
        }
    }

    @Override
    public final Set keySet() {
        sr keys = this.keySetCache;
        if (keys != null) {
            return keys;
        }
        sr newKeys = new sr(this);
        this.keySetCache = newKeys;
        return newKeys;
    }

    /**
     * Reports true only if field c differs from its starting value after every element has gone to
     * super.remove, so an argument with no matching keys returns false.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.c;
        Iterator it = collection.iterator();

        while(true) {
            if (!it.hasNext()) {
                return i != this.c;
            }

            Object next = it.next();
            super.remove(next);
        }
    }

    @Override
    public final void putAll(Map map) {
        // b receives the current c plus the incoming size before any put runs; entries then go
        // through this.put in iteration order, so later values overwrite earlier ones on equal
        // keys.
        int i = this.c;
        b(map.size() + i);
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.put(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public final Collection values() {
        ur values = this.valuesCache;
        if (values != null) {
            return values;
        } else {
            ur newValues = new ur(this);
            this.valuesCache = newValues;
            return newValues;
        }
    }
}
