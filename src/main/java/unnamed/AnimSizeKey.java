/*
 * Value key pairing an animatable with a packed start size, meant for hash-based lookups.
 */
package unnamed;

public final class AnimSizeKey {
    public final AnimatableValue anim;
    public long startSize;

    public AnimSizeKey(AnimatableValue anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimSizeKey)) {
            return false;
        }
        AnimSizeKey other = (AnimSizeKey) o;
        // The animatable is compared by reference, so two keys holding equal but distinct
        // animatables are unequal; the packed sizes are compared through PackedSizes instead of
        // with ==.
        if (this.anim != other.anim) {
            return false;
        }
        return PackedSizes.equal(this.startSize, other.startSize);
    }

    @Override
    public final int hashCode() {
        return (this.anim.hashCode() * 31) + Long.hashCode(this.startSize);
    }

    @Override
    public final String toString() {
        // The size is shown through PackedSizes.describe rather than as the raw long.
        String packedSize = PackedSizes.describe(this.startSize);
        StringBuilder encode = new StringBuilder();
        encode.append("AnimData(anim=");
        encode.append(this.anim);
        encode.append(", startSize=");
        encode.append(packedSize);
        encode.append(")");
        return encode.toString();
    }
}
