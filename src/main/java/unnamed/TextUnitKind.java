/*
 * Value wrapper around a long text unit code, compared and hashed by that code alone.
 */
package unnamed;

public final class TextUnitKind {

    public final long value;

    public TextUnitKind(long value) {
        this.value = value;
    }

    public static final boolean isSameUnit(long l, long l1){
        return l == l1;
    }

    public static String unitToString(long l) {
        // Only the exact codes 0, 0x100000000 and 0x200000000 have names; any other value, such as
        // 0x300000000, prints as Invalid.
        return isSameUnit(l, 0L) ? "Unspecified"
                : isSameUnit(l, 0x100000000L) ? "Sp"
                : isSameUnit(l, 0x200000000L) ? "Em"
                : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnitKind) {
            return value == ((TextUnitKind) obj).value;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return unitToString(value);
    }
}
