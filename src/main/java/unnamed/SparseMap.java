/*
 * Map from int keys to objects kept in two parallel arrays sorted by key and searched by binary
 * search. put overwrites an existing key, reuses a sentinel slot at the insertion point, or shifts
 * later entries right to insert, growing both arrays when full. keyAt and valueAt give
 * index-ordered access that toString relies on, and clone copies both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class SparseMap implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    public SparseMap(int initialCapacity) {
        // The loop finds the smallest (1 << n) - 12 that is at least 40, starting at n = 4; n = 6
        // gives 52, so the arrays start with 52 / 4 = 13 entries.
        int suggested = 4;

        int candidate;
        while (true) {
            candidate = 40;
            if (suggested >= 32) {
                break;
            }
            candidate = (1 << suggested) - 12;
            if (40 <= candidate) {
                break;
            }
            ++suggested;
        }

        int capacity = candidate / 4;

        keys = new int[capacity];
        values = new Object[capacity];
    }

    public final void put(int key, Object value) {
        // Returns the index on a hit, or the bitwise complement of the insertion point on a miss,
        // which the else branch undoes with ~idx.
        int idx = ComposableLambdaKt.sparseMapBinarySearch(
                size, key, keys
        );
        if (idx >= 0) {
            values[idx] = value;
        } else {
            idx = ~idx;
            // A slot holding the sentinel value at the insertion point is reused in place, so
            // neither shifting nor growth is needed.
            if (idx < size && values[idx] == RangeUtils.SENTINEL) {
                keys[idx] = key;
                values[idx] = value;
            } else {
                if (size >= keys.length) {
                    // Growth example: with size 13, newSize is 56, rounded up to 116 ((1 << 7) -
                    // 12), giving 116 / 4 = 29 entries.
                    int newSize = (size + 1) * 4;

                    for (int candidate = 4; candidate < 32; ++candidate) {
                        int idealArraySize = (1 << candidate) - 12;
                        if (newSize <= idealArraySize) {
                            newSize = idealArraySize;
                            break;
                        }
                    }

                    newSize = newSize / 4;

                    keys = Arrays.copyOf(keys, newSize);
                    values = Arrays.copyOf(values, newSize);
                }

                // Entries from idx onward shift one place right to open slot idx; nothing moves
                // when appending at the end.
                if (size - idx != 0) {
                    ArraysHelper.copyInts(
                            idx + 1,
                            idx,
                            keys,
                            keys,
                            size
                    );
                    ArraysHelper.copyObjects(
                            values,
                            idx + 1,
                            values,
                            idx,
                            size
                    );
                }

                keys[idx] = key;
                values[idx] = value;
                ++size;
            }
        }
    }

    public final int keyAt(int index) {
        // Bounds are checked against size rather than array length, so spare capacity is never
        // returned.
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return keys[index];
    }

    public final Object valueAt(int index) {
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return values[index];
    }

    @Override
    public final SparseMap clone() {
        try {
            SparseMap clone = (SparseMap) super.clone();
            // Both arrays are cloned so later puts on either map do not affect the other; the
            // stored values themselves are shared.
            clone.keys = (int[]) keys.clone();
            clone.values = (Object[]) values.clone();
            return clone;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        if (size <= 0) {
            return "{}";
        }
        // The 28 characters per entry only presizes the buffer.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        int i = 0;

        for (int count = size; i < count; ++i) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored as its own value prints a placeholder instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }

    // Rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
