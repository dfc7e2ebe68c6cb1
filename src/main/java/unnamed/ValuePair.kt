/*
 * Serializable pair of nullable values, compared by content and printed as (first, second).
 */
package unnamed

import java.io.Serializable

data class ValuePair(val first: Any?, val second: Any?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuePair) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // Example: hashes 1 and 2 give 31 * 1 + 2 = 33, and swapped they give 63, so order
        // matters.
        return 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "($first, $second)"
    }
}
