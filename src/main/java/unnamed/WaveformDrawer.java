/*
 * Draw-behind callback that paints one rounded bar per amplitude, left to right and bottom-aligned
 * within the maximum height, all in one colour.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class WaveformDrawer implements Function1 {
    public final float barWidth;
    public final float barSpacing;
    public final float maxBarHeight;
    public final List amplitudes;
    public final long color;

    public WaveformDrawer(float barWidth, float barSpacing, float maxBarHeight, List amplitudes, long color) {
        this.barWidth = barWidth;
        this.barSpacing = barSpacing;
        this.maxBarHeight = maxBarHeight;
        this.amplitudes = amplitudes;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawContext drawBehind = (DrawContext) p1;
        drawBehind.getClass();
        float f = drawBehind.toPx(this.barWidth);
        float f1 = drawBehind.toPx(this.barSpacing);
        float f2 = drawBehind.toPx(this.maxBarHeight);
        Iterator iterator = this.amplitudes.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // i turns negative only after int overflow, which throws rather than drawing bars at
            // wrong positions.
            if (i < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }

            // Bar height is the amplitude clamped to [0.15, 1] of the maximum height
            float f4 = Rounding.round(RangeMath.coerceIn(((Number) obj).floatValue(), 0.15f, 1f) * f2);
            // The offset packs x = i * (width + spacing) into the high 32 bits and y = max -
            // height into the low bits, so bars share a bottom edge; for example, width 4, spacing
            // 2, max 40 and amplitude 0.5 give bar 3 at x 18, y 20, height 20.
            long v2 = (((long) Float.floatToRawIntBits(((float) i) * (f + f1))) & 0xFFFFFFFFL) << 0x20 | ((long) Float.floatToRawIntBits(f2 - f4)) & 0xFFFFFFFFL;
            long v3 = ((long) Float.floatToRawIntBits(f)) << 0x20 | ((long) Float.floatToRawIntBits(f4)) & 0xFFFFFFFFL;
            float f5 = f / 2.0f;
            // The corner radius is half the bar width on both axes, so the bar ends are fully
            // rounded.
            DrawContext.drawRoundRect(drawBehind, this.color, v2, v3, ((((long) Float.floatToRawIntBits(f5)) & 0xFFFFFFFFL)) | (((long) Float.floatToRawIntBits(f5)) << 0x20), null, 240);
            ++i;
        }

        return Unit.INSTANCE;
    }
}
