/*
 * Value key built from two times, two pivot values, a flags word, a float array and a mode.
 * Equality and hashing both cover all seven fields, so keys that are equal produce the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final long startTime;
    public final long endTime;
    public final long pivotX;
    public final long pivotY;
    public final long flags;
    public final float[] values;
    public final KeyMode mode;

    public CacheKey(long startTime, long endTime, long pivotX, long pivotY, long flags, float[] values, KeyMode mode) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.flags = flags;
        this.values = values;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class is compared, so an object of any other class is never equal to a
        // CacheKey, even when its fields match.
        if (CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        if (this.startTime != other.startTime || this.endTime != other.endTime || this.flags != other.flags) {
            return false;
        }
        // The pivots are compared through Numeric.sameValue rather than with !=. The array and the
        // mode are only examined once both pivots match.
        if (Numeric.sameValue(this.pivotX, other.pivotX) && Numeric.sameValue(this.pivotY, other.pivotY)) {
            float[] otherValues = other.values;
            float[] ownValues = this.values;
            // Arrays are compared by contents here, matching hashCode.
            if (!Arrays.equals(ownValues, otherValues)) {
                return false;
            }
            return this.mode == other.mode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds five long fields in the order start, end, flags, pivotX, pivotY. Each
        // HashCodes.combine step takes the running value and 31, so reordering these fields would
        // change the hash values but not equality.
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(Long.hashCode(this.startTime) * 31, 31, this.endTime), 31, this.flags), 31, this.pivotX), 31, this.pivotY);
        float[] values = this.values;
        // A null array adds 0, so two keys with null arrays hash alike. This agrees with
        // Arrays.equals, which treats two null arrays as equal.
        int withValues = (result + (values != null ? Arrays.hashCode(values) : 0)) * 31;
        return this.mode.hashCode() + withValues;
    }
}
