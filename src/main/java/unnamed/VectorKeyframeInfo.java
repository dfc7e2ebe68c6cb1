/*
 * Value type pairing an AnimVector with an easing FloatMapping, compared field by field; arc mode
 * is not stored and appears as a constant 0 in the hash and the text.
 */
package unnamed;

public final class VectorKeyframeInfo {
    public final FloatMapping easing;
    public final AnimVector vectorValue;

    public VectorKeyframeInfo(AnimVector animVector, FloatMapping easing) {
        this.vectorValue = animVector;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VectorKeyframeInfo) {
            VectorKeyframeInfo vectorKeyframeInfo = (VectorKeyframeInfo) obj;
            if (ComposeKt.areEqual(this.vectorValue, vectorKeyframeInfo.vectorValue) && ComposeKt.areEqual(this.easing, vectorKeyframeInfo.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (easing + vector × 31) × 31 + Integer.hashCode(0). The last term is always
        // 0, so two instances that are equal by both fields hash equally.
        return ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31) + Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
