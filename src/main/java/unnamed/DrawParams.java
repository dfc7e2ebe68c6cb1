/*
 * Mutable holder of density, layout direction, canvas and a packed long size, with equality and
 * hashing based on all four fields.
 */
package unnamed;

public final class DrawParams {
    public k61 density;
    public vx2 layoutDirection;
    public pd0 canvas;
    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawParams) {
                DrawParams drawParams = (DrawParams) other;
                // Density and canvas are compared through qt2.j, the direction by reference, and
                // the size through yq5.a rather than a plain long comparison.
                if (qt2.j(density, drawParams.density) && layoutDirection == drawParams.layoutDirection && qt2.j(canvas, drawParams.canvas) && yq5.a(size, drawParams.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31 in the order density, direction, canvas, size. The
        // size is reduced to an int by xoring its high and low halves, the same result as
        // Long.hashCode.
        int hashCode = ((layoutDirection.hashCode() + (density.hashCode() * 31)) * 31) + canvas.hashCode();
        long j = this.size;
        return ((int) (j ^ (j >>> 32))) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // The size is printed through yq5.d instead of as the raw packed long.
        String sb = "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + yq5.d(size) + ')';
        return sb;
    }
}
