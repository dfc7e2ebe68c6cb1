/*
 * Nested-scroll handler that routes one axis of packed scroll deltas and velocities into an
 * anchored offset state, picking the x or y half by orientation. Deltas from source 1 move the
 * animatable offset directly and report back the distance it moved. seekOffset takes only negative
 * deltas, while readLength takes any delta from source 1. Velocities are forwarded to the consumer
 * callback.
 */
package unnamed;

public final class OrientedScrollConnection implements NestedScrollHandler {
    public final StateMachine scrollState;
    public final ValueCallback onDeltaConsumed;
    public final ScrollAxis orientation;

    public OrientedScrollConnection(StateMachine scrollState, ValueCallback onDeltaConsumed, ScrollAxis orientation) {
        this.scrollState = scrollState;
        this.onDeltaConsumed = onDeltaConsumed;
        this.orientation = orientation;
    }

    // Packs the consumed delta into the offset component matching the orientation.
    public final long toOffset(float consumed) {
        // Raw float bits go into the result, with x in the high 32 bits and y in the low 32 bits.
        // The off-axis half is 0, so a horizontal 3.0 packs as 3.0 high and 0 low.
        float f = orientation == ScrollAxis.Horizontal ? consumed : 0.0f;
        if (orientation != ScrollAxis.Vertical) {
            consumed = 0.0f;
        }
        return ((long) Float.floatToRawIntBits(f) << 32) | (4294967295L & Float.floatToRawIntBits(consumed));
    }

    @Override
    public final Object readAt(long value, ContinuationHandle continuation) {
        long consumed = 0;
        float f = orientation == ScrollAxis.Horizontal ? VelocityValue.xComponent(value) : VelocityValue.yComponent(value);
        StateMachine onValueChangeFinished = scrollState;
        float currentOffset = onValueChangeFinished.anchorState.currentOffset();
        float minPosition = ((AnchorMap) onValueChangeFinished.anchorState.anchors()).minPosition();
        // A negative velocity is claimed only while the offset is above the lowest anchor. In that
        // case the whole packed value is returned as consumed, and otherwise zero is returned.
        if (f < 0.0f && currentOffset > minPosition) {
            onDeltaConsumed.invoke(new Float(f));
            consumed = value;
        }
        return new VelocityValue(consumed);
    }

    @Override
    public final long readLength(int source, long available, long consumed) {
        if (source != 1) {
            return 0L;
        }
        OffsetAnchorState onValueChangeFinished = scrollState.anchorState;
        float newOffset = onValueChangeFinished.getNewOffset(Float.intBitsToFloat((int) (orientation == ScrollAxis.Horizontal ? consumed >> 32 : consumed & 4294967295L)));
        Animatable2 animatable2 = onValueChangeFinished.offset;
        // A NaN offset is treated as 0 so that the reported delta stays finite. For example,
        // moving from NaN to 12 reports 12.
        float previousOffset = Float.isNaN(animatable2.getFloat()) ? 0.0f : animatable2.getFloat();
        animatable2.setFloat(newOffset);
        return toOffset(newOffset - previousOffset);
    }

    @Override
    public final long seekOffset(int source, long accepted) {
        float value = Float.intBitsToFloat((int) (orientation == ScrollAxis.Horizontal ? accepted >> 32 : accepted & 4294967295L));
        // Only negative on-axis deltas from source 1 are taken here. Positive deltas, or deltas
        // from other sources, consume nothing.
        if (value >= 0.0f || source != 1) {
            return 0L;
        }
        OffsetAnchorState onValueChangeFinished = scrollState.anchorState;
        float newOffset = onValueChangeFinished.getNewOffset(value);
        Animatable2 animatable2 = onValueChangeFinished.offset;
        float previousOffset = !Float.isNaN(animatable2.getFloat()) ? animatable2.getFloat() : 0.0f;
        animatable2.setFloat(newOffset);
        return toOffset(newOffset - previousOffset);
    }

    @Override
    public final Object readRange(long available, long consumed, ContinuationHandle continuation) {
        float f = orientation == ScrollAxis.Horizontal ? VelocityValue.xComponent(consumed) : VelocityValue.yComponent(consumed);
        onDeltaConsumed.invoke(new Float(f));
        return new VelocityValue(consumed);
    }
}
