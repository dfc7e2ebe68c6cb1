/*
 * Computes a paging snap offset from the delegate's result and the pager state. When the
 * delegate's offset is nonzero and a velocity test passes, it steps from the current position by
 * whole pages until it is past that offset. Otherwise it returns 0 near rest, or the negated
 * current offset shifted a page by reverseState and clamped to the third argument's range.
 */
package unnamed;

import java.util.Map;

public final class OffsetCalculator implements OffsetProvider {
    public final Coordinator state;
    public final OffsetProvider delegate;
    public final MeasureScope direction;

    public OffsetCalculator(
            Coordinator state,
            OffsetProvider delegate,
            MeasureScope direction
    ) {
        this.state = state;
        this.delegate = delegate;
        this.direction = direction;
    }

    @Override
    public final float calculateOffset(float initialVelocity, float availableVelocity, float consumedVelocity) {
        float f = delegate.calculateOffset(initialVelocity, availableVelocity, consumedVelocity);
        int reverseAxis = 0;
        // With positive initial velocity the test passes when initial plus available exceeds the
        // third argument; otherwise it passes when that sum is at most 1.0.
        if (initialVelocity > 0.0f) {
            if (initialVelocity + availableVelocity > consumedVelocity) {
                reverseAxis = 1;
            }
        } else {
            Map map = SharedMaps.DEFAULT;
            if (initialVelocity + availableVelocity <= 1.0f)
                reverseAxis = 1;
        }
        if (Math.abs(f) != 0.0f && reverseAxis != 0) {
            // Step from the current offset in page-size increments until the target is passed.
            float offset =
                    -1.0f * (direction == MeasureScope.Rtl && state.layoutInfo().orientation == Orientation.Horizontal ? -state.currentOffset + state.pageSize() : state.currentOffset);
            // Example: currentOffset 30, pageSize 100, left-to-right, f 250: offset goes -30, 70,
            // 170, 270, and 270 is returned.
            while (f > 0.0f && offset < f) {
                offset += state.pageSize();
            }
            while (f < 0.0f && offset > f) {
                offset -= state.pageSize();
            }
            return offset;
        }
        if (Math.abs(state.currentOffset) < 1e-06) {
            return 0.0f;
        }
        float var3 = -1.0f * (direction == MeasureScope.Rtl && state.layoutInfo().orientation == Orientation.Horizontal ? -state.currentOffset + state.pageSize() : state.currentOffset);
        float offset;
        if (direction == MeasureScope.Rtl && state.layoutInfo().orientation == Orientation.Horizontal) {
            if (!((Boolean) state.reverseState.getValue())) {
                offset = state.pageSize();
                var3 += offset;
            }
        } else if (((Boolean) state.reverseState.getValue())) {
            offset = state.pageSize();
            var3 += offset;
        }

        // Example: currentOffset 30, left-to-right, reverseState false, third argument 20: var3 is
        // -30, which is clamped to -20.
        return CallbackBase.coerceIn(var3, -consumedVelocity, consumedVelocity);
    }
}
