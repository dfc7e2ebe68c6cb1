package unnamed;

import java.util.Arrays;

/**
 * Map from long keys to objects, held in parallel arrays sorted by key over 0..size-1. Removal
 * only marks a slot DELETED; compaction waits until size, an index lookup or a full array needs
 * it.
 */
public final class LongSparseMap implements Cloneable {
    /**
     * DELETED is compared by identity. Storing this same object as a value makes that entry read
     * as absent.
     */
    private static final Object DELETED = AudioComposeUtils.sLock;
    /**
     * True when at least one slot below size holds DELETED.
     */
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;
    public int size;

    public LongSparseMap(Object marker) {
        // Example: a requested 10 becomes a real capacity of 14 after idealLongArraySize.
        this(10);
    }

    /**
     * Creates a new LongSparseMap containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ComposableLambdaKt.EMPTY_LONGS;
            values = ComposableLambdaKt.EMPTY_OBJECTS;
        } else {
            initialCapacity = idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
        size = 0;
    }

    // Rounds the capacity up so that the array fits a power-of-two allocation
    private static int idealLongArraySize(int need) {
        // Example: need 10 gives 80 bytes. The first (1 << i) - 12 that is at least 80 is 116, and
        // 116 / 8 = 14. If no step fits, the need is returned unchanged.
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            int ideal = (1 << i) - 12;
            if (bytes <= ideal) {
                bytes = ideal;
                break;
            }
        }
        return bytes / 8;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The arrays are copied so the clone and the original never share storage. The value
        // objects themselves are shared.
        LongSparseMap clone = (LongSparseMap) super.clone();
        clone.keys = keys.clone();
        clone.values = values.clone();
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public Object get(long key) {
        int i = ComposableLambdaKt.binarySearch(keys, size, key);

        // Only the first size keys are searched. A DELETED slot reads as no mapping.
        if (i < 0 || values[i] == DELETED) {
            return null;
        } else {
            return values[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(long key) {
        int i = ComposableLambdaKt.binarySearch(keys, size, key);

        if (i >= 0) {
            if (values[i] != DELETED) {
                // size is unchanged; the slot stays until gc compacts it.
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    /**
     * Moves live entries to the front in their original order. Each moved value's old slot is
     * nulled so it no longer holds a reference.
     */
    private void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, Object value) {
        int i = ComposableLambdaKt.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i is the insertion point that keeps keys sorted.
            i = ~i;

            // A deleted slot at the insertion point can be reused without shifting. Its old key is
            // greater than the new one and the key before it is smaller, so order holds.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacting only when the arrays are full may free room and avoid growing them.
            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ComposableLambdaKt.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                // Grow to the next ideal size for one more entry.
                int n = idealLongArraySize(size + 1);

                keys = Arrays.copyOf(keys, n);
                values = Arrays.copyOf(values, n);
            }

            if (size - i != 0) {
                // Shift entries i..size-1 up by one so slot i is free.
                ArraysHelper.copyInto(keys, keys,i + 1,  i, size);
                ArraysHelper.copyObjectsInto(values, i + 1, values, i, size);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseMap
     * currently stores.
     */
    public int size() {
        // Compacts first, so the count excludes deleted slots.
        if (garbage) {
            gc();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * LongSparseMap stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public long keyAt(int index) {
        if (index < 0 || index >= size()) {
            Preconditions.failWithMessage(
                    ArgPacker.formatInt(
                            index,
                            "Expected index to be within 0..size()-1, but was "
                    )
            );
            return 0L;
        }

        if (garbage) {
            gc();
        }

        return keys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * LongSparseMap stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public Object valueAt(int index) {
        if (index < 0 || index >= size()) {
            Preconditions.failWithMessage(
                    ArgPacker.formatInt(
                            index,
                            "Expected index to be within 0..size()-1, but was "
                    )
            );
            return null;
        }

        if (garbage) {
            gc();
        }

        return values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(long key) {
        // Compacts first, so the returned index agrees with keyAt and valueAt.
        if (garbage) {
            gc();
        }

        return ComposableLambdaKt.binarySearch(keys, size, key);
    }

    /**
     * Removes all key-value mappings from this LongSparseMap.
     */
    public void clear() {
        int n = size;
        Object[] values = this.values;

        // Values are nulled so the map holds no references. The keys past size are left as they
        // are.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public String toString() {
        // size() compacts, so the loop bound this.size below is the live count.
        if (this.size() <= 0) {
            return "{}";
        }
        // Capacity allows about 28 characters per entry.
        final StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0, limit = this.size; i < limit; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = this.keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = this.valueAt(i);
            // A map stored inside itself is printed as a label instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
