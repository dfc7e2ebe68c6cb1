/*
 * Value holder for a scale, a packed transform origin and an ss1 animation spec. Equality, hashing
 * and text are each built from all three fields.
 */
package unnamed;

public final class ScaleData {
    public final float scale;
    public final long transformOrigin;
    public final ss1 animationSpec;

    public ScaleData(float scale, long origin, ss1 spec) {
        this.scale = scale;
        this.transformOrigin = origin;
        this.animationSpec = spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScaleData)) return false;
        ScaleData scaleData = (ScaleData) obj;
        // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, unlike
        // the == operator.
        if (Float.compare(this.scale, scaleData.scale) != 0) return false;
        if (!qg6.a(this.transformOrigin, scaleData.transformOrigin)) return false;
        return qt2.j(this.animationSpec, scaleData.animationSpec);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.scale) * 31;
        int ignored = qg6.c;
        // animationSpec must be non-null here, since its hashCode() is called directly.
        return this.animationSpec.hashCode() + i04.b(hash, 31, this.transformOrigin);
    }

    @Override
    public final String toString() {
        String origin = qg6.b(this.transformOrigin);
        return "Scale(scale=" + this.scale + ", transformOrigin=" + origin + ", animationSpec=" + this.animationSpec + ")";
    }
}
