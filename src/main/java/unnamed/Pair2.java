/*
 * Immutable key-value pair that equals any KeyValue whose key and value both compare equal through
 * CommonUtils.areEqual.
 */
package unnamed;

public final class Pair2 implements KeyValue {
    public final Object key;
    public final Object value;

    public Pair2(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override // unnamed.KeyValue
    public final Object getKey() {
        return this.key;
    }

    @Override // unnamed.KeyValue
    public final Object getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof KeyValue) {
            KeyValue keyValue = (KeyValue) obj;
            Object otherKey = keyValue.getKey();
            if (CommonUtils.areEqual(this.key, otherKey) && CommonUtils.areEqual(this.value, keyValue.getValue())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.key;
        // A null part hashes as 0; e.g. a key hashing to 2 and a value hashing to 5 give 2 * 31 +
        // 5 = 67.
        int iHashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.value;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }
}
