/*
 * Draws a pulse animation around the canvas center: one fading ring plus seven dots on a circle.
 * The ring and the dots spread outward as the animated pulse value grows.
 */
package unnamed;

public final class RippleDotsDrawer implements OneArgFunction {
    public final AnimatableValue pulse;
    public final long colorA;
    public final long colorB;

    public RippleDotsDrawer(AnimatableValue animatableValue, long j, long j2) {
        this.pulse = animatableValue;
        this.colorA = j;
        this.colorB = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        drawScope.getClass();
        float floatValue = ((Number) this.pulse.getValue()).floatValue();
        // The radius is 45% of the smaller canvas side, scaled by the pulse. For example, a 200 px
        // side at pulse 0.5 gives 200 × 0.45 × 0.5 = 45 px.
        float minDimension = PackedSize.minDimension(drawScope.getSize()) * 0.45f * floatValue;
        // f drives the fade and the ring's stroke width. The clamp keeps the alpha within 0 to 1
        // even if the pulse leaves that range.
        float f = 1.0f - floatValue;
        float clamp = CallbackBase.clamp(f, 0.0f, 1.0f);
        long j = this.colorA;
        DrawingScope.drawCircleDefault(drawScope, ColorMath.withAlpha(j, clamp * 0.5f), minDimension * 0.85f, 0L, new StrokeStyle(drawScope.toPx(2.0f) * f, 0.0f, 0, 0, 30), 108);
        // Dots are spaced 2π/7 apart. Even indices use colorA and odd ones colorB, so with seven
        // dots, dot 6 and dot 0 are neighbours and share colorA.
        for (int i = 0; i < 7; i++) {
            double d = i * 6.283185307179586 / 7.0;
            float cos = (float) (Math.cos(d) * minDimension);
            float sin = (float) (Math.sin(d) * minDimension);
            // the dot's center is packed as x in the high and y in the low 32 bits
            DrawingScope.drawCircleDefault(drawScope, ColorMath.withAlpha(i % 2 == 0 ? j : this.colorB, clamp), (1.0f - (floatValue * 0.5f)) * drawScope.toPx(2.0f), (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L)) + sin)) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) + cos)) << 32), null, 120);
        }
        return VoidResult.INSTANCE;
    }
}
