/*
 * Value object pairing a group number with a nullable data offset; equality and hashing cover both
 * fields.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation that = (ObjectLocation) obj;
        if (this.group != that.group) {
            return false;
        }
        // ObjectUtils.areEqual lets two null offsets compare equal, so (3, null) equals (3, null).
        return ObjectUtils.areEqual(this.dataOffset, that.dataOffset);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        // A null offset contributes 0, so (3, null) hashes to 3 × 31 = 93.
        return result + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
