/*
 * Wraps any value, null included, with value-based equality and hashing. NULL is a shared Sentinel
 * that unmaskNull turns back into null.
 */
package unnamed;

public final class NullableValue {
    public static final Sentinel NULL = new Sentinel();
    public final Object value;

    public NullableValue(Object value) {
        this.value = value;
    }

    /**
     * Any Sentinel instance, not only NULL, maps to null; every other object is returned
     * unchanged.
     */
    public static final Object unmaskNull(Object obj) {
        if (!(obj instanceof Sentinel)) {
            return obj;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NullableValue) && ComposeKt.isEqual(this.value, ((NullableValue) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A wrapped null hashes to 0.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        // Described values print through their own toString; everything else prints as Value(x).
        if (value instanceof Described) {
            return ((Described) value).toString();
        }
        return "Value(" + value + ')';
    }
}
