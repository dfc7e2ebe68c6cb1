/*
 * Maps points between two layout coordinate spaces and confines them to a visible range before
 * resolving text positions. clampToRange limits a point to the bounds of start as seen from end.
 * toLocal and toGlobal convert between the end and start spaces, and findIndex and contains use
 * these conversions to query the paragraph layout held in scale. Each conversion returns the point
 * unchanged when start is unset or detached.
 */
package unnamed;

public final class RangeClamp {
    public final TextLayoutData scale;
    public LayoutCoords start;
    public LayoutCoords end;

    public RangeClamp(TextLayoutData scale, LayoutCoords end) {
        this.scale = scale;
        // start begins unset and is assigned from outside; until then clamping uses Bounds.ZERO
        // and conversions return the input point.
        this.start = null;
        this.end = end;
    }

    // Points are packed as x in the high 32 bits and y in the low 32 bits.
    public final long clampToRange(long point) {
        Bounds range = Bounds.ZERO;
        LayoutCoords startCoords = this.start;
        if (startCoords != null) {
            Bounds bounds = null;
            // A detached start is treated as absent, so its coordinates are not used for the
            // bounds.
            if (!startCoords.isAttached()) {
                startCoords = null;
            }
            if (startCoords != null) {
                LayoutCoords endCoords = this.end;
                if (endCoords != null) {
                    bounds = endCoords.boundsOf(startCoords, true);
                }
                if (bounds != null) {
                    range = bounds;
                }
            }
        }
        float x = Float.intBitsToFloat((int)(point >> 32));
        // Each axis is clamped independently; with left 0 and right 100, x = 150 becomes 100 and x
        // = -5 becomes 0.
        float targetX = x < range.left ? range.left : (x > range.right ? range.right : x);
        float y = Float.intBitsToFloat((int)(point));
        float targetY = y < range.top ? range.top : (y > range.bottom ? range.bottom : y);
        // The mask stops the sign bits of y from spilling into the x half when the two are
        // recombined.
        return (long)Float.floatToRawIntBits(targetX) << 32 | ((long)Float.floatToRawIntBits(targetY) & 0xffffffffL);
    }

    public final int findIndex(long point, boolean shouldClamp) {
        // Clamping is optional here, so a caller can resolve an offset for a point outside the
        // range.
        long local = toLocal(shouldClamp ? clampToRange(point) : point);
        return scale.paragraphs.offsetForPosition(local);
    }

    public final boolean contains(long point) {
        // Looks up a line from one coordinate of the local point and checks the other coordinate
        // against that line's left and right edges, inclusive at both ends.
        long local = toLocal(clampToRange(point));

        float targetX = Float.intBitsToFloat((int) (local & 0xffffffffL));
        int index = scale.paragraphs.lineForVerticalPosition(targetX);

        float y = Float.intBitsToFloat((int) (local >> 32));
        return y >= scale.lineLeft(index) && y <= scale.lineRight(index);
    }

    public final long toLocal(long point) {
        LayoutCoords startCoords = this.start;
        if (startCoords != null) {
            if (!startCoords.isAttached()) {
                startCoords = null;
            }
            if (startCoords != null) {
                LayoutCoords endCoords = this.end;
                if (endCoords != null) {
                    LayoutCoords end = null;
                    if (endCoords.isAttached()) {
                        end = endCoords;
                    }
                    if (end != null) {
                        // Both coordinates must be attached; otherwise the point comes back
                        // unchanged.
                        return startCoords.positionOf(end, point);
                    }
                }
            }
        }
        return point;
    }

    public final long toGlobal(long point) {
        LayoutCoords startCoords = this.start;
        if (startCoords != null) {
            if (!startCoords.isAttached()) {
                startCoords = null;
            }
            if (startCoords != null) {
                LayoutCoords endCoords = this.end;
                if (endCoords != null) {
                    LayoutCoords end = null;
                    if (endCoords.isAttached()) {
                        end = endCoords;
                    }
                    if (end != null) {
                        // Inverse of toLocal, with the two coordinates swapped in the positionOf
                        // call.
                        return end.positionOf(startCoords, point);
                    }
                }
            }
        }
        return point;
    }
}
