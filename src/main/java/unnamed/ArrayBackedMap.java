/*
 * Map view over one Object array and a size count, with an immutable flag that mutators check
 * through checkMutable before changing state. equals and hashCode walk the first size slots of the
 * array directly, and entrySet builds its view once and caches it. No method shown ever stores a
 * key or value. Null keys go through rejectLast, which returns only when the map is empty, and
 * non-null keys are passed to MediaCompatUtils.throwClassCastException or rejected with
 * ClassCastException. ensureCapacity is the only place the array is allocated or grown, and clear
 * drops the array, so the next growth starts from a fresh allocation.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends AbstractMap {
    public static final int EMPTY_INDEX = 0;
    /**
     * When true, clear, putAll, remove, and put with a null key throw
     * UnsupportedOperationException before changing anything.
     */
    public boolean immutable = false;
    /**
     * Created lazily by entrySet; volatile so a view written by one thread is visible to others.
     */
    public volatile EntrySetView entrySetView;
    /**
     * Null until the first ensureCapacity call and again after clear.
     */
    public Object[] array = null;
    public int size = 0;

    /**
     * Returns quietly only when size is 0. Otherwise it checks the entry in slot (size - 1) >>> 1
     * (size 5 gives slot 2), then throw null raises a NullPointerException.
     */
    public final void rejectLast() {
        int last = this.size - 1;
        if (last >= 0) {
            EntryChecks.checkEntry(this.array[last >>> 1]);
            throw null;
        }
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Example: with length 16 and minCapacity 20, grown is 24, so the new length is 24; with
     * minCapacity 30, grown 24 falls short, so 30 is used.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] array = this.array;
        if (array != null && array.length != 0) {
            if (minCapacity > array.length) {
                int length = array.length;
                // Grow by half, capped at the maximum array size.
                int grown = length + (length >> 1);
                // Written as a subtraction so a grown value that overflowed past Integer.MAX_VALUE
                // still compares correctly against minCapacity.
                if (grown - minCapacity >= 0) {
                    minCapacity = grown;
                }
                this.array = Arrays.copyOf(array, minCapacity - 2147483639 > 0 ? 2147483639 : minCapacity);
            }
            return;
        }
        // A null or zero-length array gets a fresh allocation of at least 16 slots.
        this.array = new Object[Math.max(16, minCapacity)];
    }

    @Override
    public final void clear() {
        // Checked before the size test, so an immutable map rejects clear even when empty.
        this.checkMutable();
        if (this.size != 0) {
            this.array = null;
            this.size = 0;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // For an empty map with a null key, rejectLast returns and the result is false.
        if (key == null) {
            this.rejectLast();
        } else {
            MediaCompatUtils.throwClassCastException();
        }

        return false;
    }

    public final FirstEntry firstEntry() {
        // An empty map throws here instead of returning null.
        if (this.size <= 0) {
            throw new ArrayIndexOutOfBoundsException(0);
        }
        EntryChecks.checkEntry(this.array[0]);
        return null;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, 2);
        }

        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ArrayBackedMap)) {
            return super.equals(obj);
        } else {
            ArrayBackedMap other = (ArrayBackedMap) obj;
            int size = this.size;
            if (size != other.size) {
                return false;
            } else {
                Object[] entries = this.array;
                Object[] otherEntries = other.array;

                for (int index = 0; index < size; ++index) {
                    // Slots below size must be non-null, or this throws NullPointerException.
                    if (!entries[index].equals(otherEntries[index])) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final Object get(Object key) {
        if (key == null) {
            this.rejectLast();
        } else {
            MediaCompatUtils.throwClassCastException();
        }

        return null;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int hash = 0;

        for (int index = 0; index < size; ++index) {
            // A plain sum, so two maps with equal slot contents get the same hash.
            hash += this.array[index].hashCode();
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        // put never returns normally: a null key throws UnsupportedOperationException when
        // immutable and a NullPointerException otherwise.
        if (key == null) {
            this.checkMutable();
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public final void putAll(Map map) {
        this.checkMutable();
        int currentSize = this.size;
        if (map instanceof ArrayBackedMap) {
            ArrayBackedMap other = (ArrayBackedMap) map;
            this.ensureCapacity(currentSize + other.size);
            int size = this.size;
            // True whenever other.size is positive, so only an empty source map gets past this
            // check.
            if (size < other.size + size) {
                throw ArgPacker.g(other.array[0]);
            }
        } else {
            this.ensureCapacity(map.size() + currentSize);
            Iterator iterator = map.entrySet().iterator();
            // Only the first entry is examined; an empty source map just grows capacity.
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getKey() == null) {
                    entry.getValue();
                    this.checkMutable();
                    throw null;
                }
                MediaCompatUtils.throwClassCastException();
            }
        }
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        if (key == null) {
            this.rejectLast();
        } else {
            MediaCompatUtils.throwClassCastException();
        }

        return null;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
