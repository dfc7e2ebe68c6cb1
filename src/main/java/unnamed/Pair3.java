/*
 * Two-slot value holder with null-tolerant equality, hashing and a compact string form.
 */
package unnamed;

import java.util.Objects;

public final class Pair3 {
    public final Object first;
    public final Object second;

    public Pair3(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair3)) {
            return false;
        }

        Pair3 other = (Pair3) obj;
        // Objects.equals treats two nulls as equal, so (null, x) equals (null, x).
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }

        // XOR makes the hash order-independent: (a, b) and (b, a) hash alike, and two equal
        // components hash to 0.
        return i ^ hashCode;
    }

    public final String toString() {
        // Renders as, e.g., Pair{1 2}, with null shown as "null".
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
