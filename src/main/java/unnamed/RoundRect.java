/*
 * Immutable rounded rectangle with four float edges and four corner radii. Each radius is a long
 * that packs two floats, x in the high 32 bits and y in the low 32 bits, as toString unpacks them.
 * equals and hashCode cover all eight fields, and toString picks the shortest of three forms. The
 * static initializer calls the factory once with zeros and discards the result.
 */
package unnamed;

public final class RoundRect {
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float bottom;
    public final float left;
    public final float right;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final float top;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && ContentScaleHolder.radiusEquals(this.topLeftRadius, roundRect.topLeftRadius) && ContentScaleHolder.radiusEquals(this.topRightRadius, roundRect.topRightRadius) && ContentScaleHolder.radiusEquals(this.bottomRightRadius, roundRect.bottomRightRadius) && ContentScaleHolder.radiusEquals(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // The hash chains left, top, right and bottom with multiplier 31, then the top-left,
        // top-right and bottom-right radii; the bottom-left radius is added last.
        int floatHash = InlineHelpers.hashFloat(this.bottom, InlineHelpers.hashFloat(this.right, InlineHelpers.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        return Long.hashCode(this.bottomLeftRadius) + ArgPacker.hashLong(ArgPacker.hashLong(ArgPacker.hashLong(floatHash, 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    @Override
    public final String toString() {
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        String str = SelectionFactory.formatFloat(this.left) + ", " + SelectionFactory.formatFloat(this.top) + ", " + SelectionFactory.formatFloat(this.right) + ", " + SelectionFactory.formatFloat(this.bottom);
        // The full form is used when any adjacent pair of corners differs, for example when the
        // top-right radius differs from the other three.
        if (!ContentScaleHolder.radiusEquals(j, j2) || !ContentScaleHolder.radiusEquals(j2, j3) || !ContentScaleHolder.radiusEquals(j3, j4)) {
            StringBuilder builder = InlineHelpers.builderOf("RoundRect(rect=", str, ", topLeft=", ContentScaleHolder.cornerRadiusToString(j), ", topRight=");
            InlineHelpers.appendAll(builder, ContentScaleHolder.cornerRadiusToString(j2), ", bottomRight=", ContentScaleHolder.cornerRadiusToString(j3), ", bottomLeft=");
            return InlineHelpers.finish(builder, ContentScaleHolder.cornerRadiusToString(j4), ")");
        }
        // all corners share one radius: print it once, or as x/y when they differ
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        // With x 4 and y 4 only one value is printed after "radius="; with x 4 and y 2 both are
        // printed as x and y. Because == is used, a NaN half always takes the x/y form.
        if (intBitsToFloat == intBitsToFloat2) {
            return ArgPacker.concat("RoundRect(rect=", str, ", radius=", SelectionFactory.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ")");
        }
        String formatFloat = SelectionFactory.formatFloat(Float.intBitsToFloat((int) (j >> 32)));
        String formatFloat2 = SelectionFactory.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L)));
        return InlineHelpers.finish(InlineHelpers.builderOf("RoundRect(rect=", str, ", x=", formatFloat, ", y="), formatFloat2, ")");
    }
}
