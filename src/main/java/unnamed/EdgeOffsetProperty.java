/*
 * Float property that reads and writes one slot of a SheetDrawable's offsets array, chosen by
 * edge. On a real change it recomputes the owning SheetView's indicator offset and invalidates the
 * drawable. With no offsets array, reads give 0 and writes are ignored.
 */
package unnamed;

import android.graphics.RectF;

public final class EdgeOffsetProperty extends FloatProperty {
    public final int edge;

    public EdgeOffsetProperty(int edge) {
        this.edge = edge;
    }

    @Override
    public final float getValue(SheetDrawable drawable) {
        float[] offsets = drawable.offsets;
        if (offsets == null) {
            return 0.0f;
        }
        return offsets[this.edge];
    }

    @Override
    public final void setValue(SheetDrawable drawable, float value) {
        float[] offsets = drawable.offsets;
        if (offsets == null) {
            return;
        }
        int i = this.edge;
        // Writing the value already stored returns early, so no layout pass or redraw is
        // triggered.
        if (offsets[i] != value) {
            offsets[i] = value;
            Callback callback = drawable.callback;
            if (callback != null) {
                float half;
                if (offsets != null) {
                    // Half of (slot 3 + slot 2 − slot 1 − slot 0); for offsets {0, 0, 100, 200}
                    // this is 150.
                    half = (offsets[3] + offsets[2] - offsets[1] - offsets[0]) / 2.0f;
                } else {
                    RectF bounds = drawable.bounds();
                    EdgeMetrics layout = drawable.host.layout.metrics();
                    float start = layout.startEdge.measure(bounds);
                    half = (drawable.host.layout.metrics().endEdge.measure(bounds) + start
                            - drawable.host.layout.metrics().bottomEdge.measure(bounds)
                            - drawable.host.layout.metrics().topEdge.measure(bounds)) / 2.0f;
                }
                // The callback must be a CallbackAdapter whose target is a SheetView, or this cast
                // fails.
                SheetView owner = (SheetView) ((CallbackAdapter) callback).target;
                // Scaled by 0.11 and truncated toward zero, so 150 gives 16.5, stored as 16; the
                // view is laid out again and redrawn only when this integer changes.
                int indicatorOffset = (int) (half * 0.11f);
                if (owner.indicatorOffset != indicatorOffset) {
                    owner.indicatorOffset = indicatorOffset;
                    owner.updateLayout();
                    owner.invalidate();
                }
            }
            drawable.invalidateSelf();
        }
    }
}
