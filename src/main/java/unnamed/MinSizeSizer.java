/*
 * Splits a total size into spans, fitting as many spans of at least minSize as the space allows,
 * never fewer than one, and passes that count to the shared span builder.
 */
package unnamed;

import java.util.ArrayList;

public final class MinSizeSizer implements SpanSizer {
    public final float minSize;

    public MinSizeSizer(float minSize) {
        this.minSize = minSize;
        // A non-positive size only logs a warning and is still stored.
        if (AnimationValueFloat.compare(minSize, 0.0f) <= 0) {
            Logger.warn("Provided min size should be larger than zero.");
        }
    }

    @Override
    public final ArrayList splitIntoSpans(Density density, int totalSizePx, int gapPx) {
        // n spans need n·min + (n−1)·gap, so n = (total + gap) / (min + gap). For example, total
        // 1000, gap 10 and min 90px gives 1010 / 100 = 10; a min wider than the total gives 0,
        // raised to 1.
        int maxSpans = Math.max((totalSizePx + gapPx) / (density.toPx(minSize) + gapPx), 1);
        return CallbackBase.buildSpans(totalSizePx, maxSpans, gapPx);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MinSizeSizer)
                && AnimationValueFloat.nearlyEqual(this.minSize, ((MinSizeSizer) obj).minSize);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
