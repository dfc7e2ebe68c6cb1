/*
 * Mutable record of offsets, a matrix, a spec and a packed size. update stores each incoming value
 * that differs from the stored one and reports whether anything changed. applyTo forwards to the
 * target only when the given stamp is newer than the target's last stamp.
 */
package unnamed;

public final class StrokeState {
    public long timeOffset;
    public long currentOffset;
    public Object matrix;
    public Object spec;
    public Object spanValue;
    public long initialOffset;
    public long packedSize;

    public StrokeState() {
    }

    /**
     * spanValue is taken from the spec's source, and matrix starts as ImmutableValues.of().
     */
    public StrokeState(long timeOffset, DataSpec2 spec, long initialOffset) {
        this.timeOffset = timeOffset;
        this.spec = spec;
        this.spanValue = spec.source;
        this.initialOffset = initialOffset;
        this.matrix = ImmutableValues.of();
    }

    public void applyTo(UpdateTarget taffyLayout, long nodeId, long parentId, float[] bounds, long cacheDelta) {
        long lastDelta = taffyLayout.lastUpdate;
        long delta = cacheDelta - lastDelta;
        // A last stamp of Long.MIN_VALUE is checked on its own, because subtracting it can
        // overflow. For example, with a last stamp of 10, a new stamp of 12 applies and a new
        // stamp of 10 or 9 does not.
        boolean shouldApply = delta > 0 || lastDelta == Long.MIN_VALUE;
        if (shouldApply) {
            taffyLayout.lastUpdate = cacheDelta;
            taffyLayout.apply(taffyLayout.firstValue, taffyLayout.secondValue, nodeId, parentId, bounds);
        }
    }

    public boolean update(long currentOffset, long initialOffset, float[] matrix, int width, int height) {
        boolean changed = false;
        if (!OffsetBox.isEqual(initialOffset, this.initialOffset)) {
            changed = true;
            this.initialOffset = initialOffset;
        }
        if (!OffsetBox.isEqual(currentOffset, this.currentOffset)) {
            changed = true;
            this.currentOffset = currentOffset;
        }
        // Any non-null matrix counts as a change; its contents are not compared.
        if (matrix != null) {
            changed = true;
            this.matrix = matrix;
        }
        // Width in the high 32 bits, height in the low 32 bits.
        long packedSize = ((long) width << 32) | (height & 0xffffffffL);
        // The mask keeps a negative height from spilling into the width bits. For example, width 3
        // and height 4 pack to 0x0000000300000004.
        if (packedSize != this.packedSize) {
            this.packedSize = packedSize;
            // A size change returns true at once; the offsets and matrix have already been stored
            // by then.
            return true;
        }
        return changed;
    }
}
