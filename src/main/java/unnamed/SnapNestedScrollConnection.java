/*
 * Handles nested scroll and fling for a pager along one orientation. Offsets are packed two floats
 * to a long, with x in the high 32 bits and y in the low 32 bits, and only the component on the
 * pager's axis is acted on. seekOffset consumes part of that component while the pager sits off a
 * page boundary, and readLength cancels the scroll when some is left over.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SnapNestedScrollConnection implements OverscrollNode {
    public final Coordinator state;
    public final Orientation orientation;
    public final MeasureScope layoutDirection;

    public SnapNestedScrollConnection(Coordinator state, Orientation orientation, MeasureScope layoutDirection) {
        this.state = state;
        this.orientation = orientation;
        this.layoutDirection = layoutDirection;
    }

    @Override // unnamed.OverscrollNode
    public final Object onPostFling(long j, long j2, Continuation<? super VelocityValue> continuation) {
        long j3;
        // The velocity goes through VelocityValue.a with 2 for vertical and 1 otherwise, and is
        // returned directly rather than by suspending.
        if (this.orientation == Orientation.Vertical) {
            j3 = VelocityValue.a(j2, 0.0f, 0.0f, 2);
        } else {
            j3 = VelocityValue.a(j2, 0.0f, 0.0f, 1);
        }
        return new VelocityValue(j3);
    }

    @Override // unnamed.OverscrollNode
    public final long seekOffset(int i, long j) {
        if (i == 1) {
            Coordinator pagerState = this.state;
            // Acts only for source 1, and only while the value from pagerState.d.d is farther than
            // 1e-6 from zero and the axis component is nonzero; otherwise nothing is consumed.
            if (Math.abs(((FloatHolder) pagerState.d.d).g()) > 1.0E-6d) {
                Orientation horizontal = Orientation.Horizontal;
                Orientation orientation = this.orientation;
                if (Math.abs(Float.intBitsToFloat((int) (orientation == horizontal ? j >> 32 : j & 4294967295L))) > 0.0f) {
                    MeasuredPageLayout k = pagerState.k();
                    float low = ((FloatHolder) pagerState.d.d).g() * pagerState.m();
                    // For example, g() of -0.5 and m() of 100 give a low of -50, and paddings
                    // totalling 20 give a high of -50 + 20 = -30; for 0.5 the results 50 and 30
                    // are swapped below, so low stays the smaller.
                    float high = (k.beforeContentPadding + k.afterContentPadding) * -Math.signum(((FloatHolder) pagerState.d.d).g()) + low;
                    if (((FloatHolder) pagerState.d.d).g() > 0.0f) {
                        float previousLow = low;
                        low = high;
                        high = previousLow;
                    }
                    float coerced = CallbackBase.r(Float.intBitsToFloat((int) (orientation == horizontal ? j >> 32 : j & 4294967295L)), low, high);
                    float consumed;
                    // In a right-to-left horizontal layout the value goes to computeOffset
                    // unchanged; otherwise it is negated going in and coming out.
                    if (orientation == horizontal && this.layoutDirection == MeasureScope.Rtl) {
                        consumed = pagerState.k.computeOffset(coerced);
                    } else {
                        consumed = -pagerState.k.computeOffset(-coerced);
                    }
                    // The result keeps the other axis of j unchanged and puts the consumed amount
                    // on the pager's axis.
                    float x = orientation == horizontal ? consumed : Float.intBitsToFloat((int) (j >> 32));
                    float y = orientation != Orientation.Vertical ? Float.intBitsToFloat((int) (j & 4294967295L)) : consumed;
                    return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                }
            }
        }
        return 0L;
    }

    @Override // unnamed.OverscrollNode
    public final long readLength(int i, long j, long j2) {
        if (i == 2) {
            float intBitsToFloat = Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? j2 >> 32 : 4294967295L & j2));
            // Any leftover on the pager's axis in source 2 cancels the scroll by throwing.
            if (intBitsToFloat != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }
}
