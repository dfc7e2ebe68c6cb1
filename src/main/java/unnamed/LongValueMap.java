/*
 * Keeps long keys in a sorted array next to a matching values array, where a null value marks an
 * empty slot. indexOfKey binary-searches the first size keys; withEntry returns a new, compacted
 * instance holding the live entries plus one new pair and leaves this one unchanged.
 */
package unnamed;

public final class LongValueMap {

    /** 条目数量。 Number of entries. */
    public final int size;
    /** 按升序排列的键。 Keys in ascending order. */
    public final long[] keys;
    /** 与键对应的值，null 表示空位。 Values matching the keys; null marks an empty slot. */
    public final Object[] values;

    public LongValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }



    /**
     * 使用二元搜索定位给定键的索引。
     *
     * Locates the index of a given key using a binary search.
     */
    public final int indexOfKey(long value) {
        int high = size - 1;
        // An empty map returns -1, which equals -(0 + 1) from the general miss rule below.
        if (high == -1) return -1;

        long[] sortedKeys = this.keys;
        if (high == 0) {
            if (sortedKeys[0] == value) {
                return 0;
            }
            return sortedKeys[0] > value ? -2 : -1;
        }

        int low = 0;
        while (low <= high) {
            // The unsigned shift applies to the sum, so the midpoint stays non-negative even if
            // low + high overflows int.
            int mid = low + high >>> 1;
            long diff = sortedKeys[mid] - value;
            if (diff < 0L) {
                low = mid + 1;
                continue;
            }
            if (diff <= 0L) return mid;
            high = mid - 1;
        }
        // A miss returns -(insertion point + 1), e.g. keys {10, 20, 30} searched for 25 end with
        // low 2 and return -3.
        return -(low + 1);
    }

    /**
     * 创建当前映射的副本，去掉空位，并按键的顺序插入指定的键/值对。
     *
     * Creates a copy of the current map without empty slots and inserts a specified key/value pair in key order.
     */
    public final LongValueMap withEntry(long key, Object value) {
        // Only non-null values are counted, so empty slots are dropped and the new arrays hold
        // exactly count + 1 entries.
        int count = 0;
        for (Object object : values) {
            if (object != null) count++;
        }
        long[] newKeys = new long[count + 1];
        Object[] newValues = new Object[count + 1];
        if (newValues.length > 1) {
            int out = 0;
            int in = 0;
            long[] oldKeys = this.keys;
            // Copies live entries whose keys are not greater than key, then places the new pair
            // before the first greater key; an equal existing key is kept, and the new pair lands
            // after it.
            while (out < newValues.length && in < this.size) {
                long oldKey = oldKeys[in];
                if (oldKey > key) {
                    newKeys[out] = key;
                    newValues[out++] = value;
                    break;
                }
                Object object = this.values[in];
                if (object != null) {
                    newKeys[out] = oldKey;
                    newValues[out++] = object;
                }
                in++;
            }
            // If every old key was at most key, the new pair goes last at index count; otherwise
            // the rest is copied after it, e.g. keys {10, 30} with key 20 copy 10, insert 20 at 1
            // and copy 30 to 2.
            if (in == this.size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else while (out < newValues.length) {
                long oldKey = oldKeys[in];
                Object object = this.values[in];
                if (object != null) {
                    newKeys[out] = oldKey;
                    newValues[out++] = object;
                }
                in++;
            }
        } else {
            // With no live entries, the result holds only the new pair.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongValueMap(count + 1, newKeys, newValues);
    }
}
