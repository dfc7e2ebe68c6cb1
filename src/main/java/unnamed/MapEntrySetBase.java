/*
 * Presents a read-only map's entries as a set whose size, hashing and view flags all delegate to
 * the map. The set serializes as a small proxy that holds the map.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class MapEntrySetBase extends com.google.common.collect.l {

    /**
     * Written in place of the set; on reading, it resolves to the map's own entry set.
     */
    public static class SerializedForm implements Serializable {

        private static final long serialVersionUID = 0;
        final ReadOnlyMap map;

        public SerializedForm(ReadOnlyMap multimap) {
            this.map = multimap;
        }

        public Object readResolve() {
            return map.entrySet();
        }
    }

    /**
     * Rejects direct deserialization, so an instance can only come back through the proxy.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use EntrySetSerializedForm");
    }

    public abstract ReadOnlyMap map();

    @Override
    public boolean contains(@CheckForNull Object o) {
        // An entry matches only when the map holds a non-null value for its key that equals the
        // entry's value; a missing key gives null and false.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = map().get(entry.getKey());
        if (value != null && value.equals(entry.getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A map's hash code is the sum of its entries' hash codes, which is also this set's hash
        // code.
        return map().hashCode();
    }

    @Override
    public boolean isHashCodeFast() {
        return map().isHashCodeFast();
    }

    @Override
    public boolean isPartialView() {
        return map().isPartialView();
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm(map());
    }
}
