/*
 * Lookup key for pooled arrays, equal to another key when both size and arrayClass match; a()
 * hands the key back to its pool.
 */
package unnamed;

public final class ArrayPoolKey implements zs4 {
    @Override
    public final void a() {
        this.pool.p(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArrayPoolKey) {
            ArrayPoolKey key = (ArrayPoolKey) obj;
            if (this.size == key.size && this.arrayClass == key.arrayClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null arrayClass adds 0 to the hash. Because size and arrayClass are mutable, change
        // them only while the key is not stored in a hash map.
        int hash = this.size * 31;
        Class cls = this.arrayClass;
        return hash + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }

    public final xc3 pool;
    public int size;
    public Class arrayClass;

    public ArrayPoolKey(xc3 pool) {
        this.pool = pool;
    }
}
