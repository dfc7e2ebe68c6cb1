/*
 * Pairs a target alpha with a replaceable animation spec; two keys are equal only when their alpha
 * values match and ComposeKt.areEqual accepts their specs.
 */
package unnamed;

public final class AlphaKey {
    public final Float alpha;
    public FloatMapping animationSpec;

    public AlphaKey(Float alpha, FloatMapping animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AlphaKey) {
            AlphaKey alphaKey = (AlphaKey) obj;
            if (alphaKey.alpha.equals(this.alpha) && ComposeKt.areEqual(alphaKey.animationSpec, this.animationSpec)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Both fields feed the hash, so alpha and animationSpec must be non-null here or hashCode
        // throws.
        int alphaHash = HashCodes.combine(0, this.alpha.hashCode() * 31, 31);
        return this.animationSpec.hashCode() + alphaHash;
    }
}
