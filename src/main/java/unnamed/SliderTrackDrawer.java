/*
 * Draws a slider track and its tick marks on a draw scope. The thumb's position along the track
 * comes from the slider's current fraction, and a gap is cut around that position. The part after
 * the gap is drawn in trackColor, and thumbDrawer gets a point near the far end. The part before
 * the gap is drawn in tickColor. Ticks are spread between the two end insets and drawn, except
 * those inside the gap. Vertical orientation swaps the axes, and RTL mirrors horizontal positions.
 */
package unnamed;

public final class SliderTrackDrawer implements Callback1 {

    public final SliderModel style;
    public final long trackColor;
    public final long tickColor;
    public final long inactiveTickColor;
    public final long activeTickColor;
    public final float tickSize;
    public final float trackThickness;
    public final Callback2 thumbDrawer;
    public final Callback3 tickDrawer;

    public SliderTrackDrawer(SliderModel style, long trackColor, long tickColor, long inactiveTickColor,
                             long activeTickColor, float tickSize, float trackThickness, Callback2 thumbDrawer,
                             Callback3 tickDrawer) {
        this.style = style;
        this.trackColor = trackColor;
        this.tickColor = tickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
        this.tickSize = tickSize;
        this.trackThickness = trackThickness;
        this.thumbDrawer = thumbDrawer;
        this.tickDrawer = tickDrawer;
    }

    // Offsets are packed as (x bits << 32) | (y bits & 0xFFFFFFFF).
    @Override
    public final Object invoke(Object o) {
        TrackDrawScope param = (TrackDrawScope) o;
        boolean unspecified = AnimationValueFloat.dpEquals(Float.NaN, Float.NaN);
        SliderModel style = this.style;
        // When this path is taken, the inset is half the cross-axis size: the x size for vertical
        // tracks and the y size for horizontal ones. A horizontal track 48px tall gives 24.
        float thumbSize = unspecified
                ? (style.orientation == SliderAxis.Vertical
                        ? Float.intBitsToFloat((int) (param.getPackedSize() >> 32))
                        : Float.intBitsToFloat((int) (param.getPackedSize() & 0xFFFFFFFFL))) / 2.0F
                : param.toPx(Float.NaN);
        TrackPainter painter = TrackPainter.INSTANCE;
        float[] fractions = style.tickFractions;
        float fraction = style.getCurrentFraction();
        float leftRangePaddingValue = param.intToDp(0);
        float leftRangePaddingValue1 = param.intToDp(0);
        float outerStrokeThicknessValue = param.intToDp(style.thumbWidth.getIntValue());
        float outerStrokeThicknessValue1 = param.intToDp(style.thumbHeight.getIntValue());
        float thumbSizeDp = param.toDp(thumbSize);
        SliderAxis orientation = style.orientation;
        boolean isVertical = orientation == SliderAxis.Vertical;
        boolean isRtl = param.getLayoutDirection() == LayoutDir.Rtl;
        boolean mirrored = isRtl && !isVertical;

        // The dp round trip gives back the pixel inset that is kept off both ends of the track.
        float outerStrokeThicknessValue2 = param.toPx(thumbSizeDp);
        // Despite its name, this is the track length along its main axis: the y size when
        // vertical, the x size otherwise.
        float height = Float.intBitsToFloat(isVertical
                ? (int) (param.getPackedSize() & 0xFFFFFFFFL)
                : (int) (param.getPackedSize() >> 32));

        Float noFraction = null;
        if (!ComposeKt.floatEquals(0.0F, fractions.length == 0 ? null : Float.valueOf(fractions[0]))
                && !ComposeKt.floatEquals(0.0F, ArrayUtils.lastOrNull(fractions))) {}

        // This is true when the current fraction equals the first or the last tick fraction.
        boolean approx = ComposeKt.floatEquals(fraction, fractions.length != 0 ? Float.valueOf(fractions[0]) : noFraction)
                || ComposeKt.floatEquals(fraction, ArrayUtils.lastOrNull(fractions));

        // Between the ends, the position is spaced inside the insets. For example, a length of
        // 200, an inset of 10 and a fraction of 0.5 give 180 × 0.5 + 10 = 100.
        float progress = fractions.length == 0 || approx
                ? CommonUtils.lerp(height, 0.0F, fraction, 0.0F)
                : (height - 0.0F - outerStrokeThicknessValue2 * 2.0F) * fraction + 0.0F + outerStrokeThicknessValue2;

        int size = fractions.length;
        float slop = param.toPx(this.trackThickness);
        float tickSize = this.tickSize;
        float trackThickness1;
        // The gap on each side of the position is the tick size in pixels plus half the thumb's
        // extent on the main axis, or zero when the tick size is not positive. A 4px tick size and
        // a 20px thumb width give 4 + 10 = 14.
        if (AnimationValueFloat.dpCompare(tickSize, 0.0F) > 0) {
            float halfThumb;
            float gapPx;
            if (isVertical) {
                param.toPx(leftRangePaddingValue1);
                param.toPx(tickSize);
                halfThumb = param.toPx(outerStrokeThicknessValue1) / 2.0F;
                gapPx = param.toPx(tickSize);
            } else {
                param.toPx(leftRangePaddingValue);
                param.toPx(tickSize);
                halfThumb = param.toPx(outerStrokeThicknessValue) / 2.0F;
                gapPx = param.toPx(tickSize);
            }
            trackThickness1 = gapPx + halfThumb;
        } else {
            trackThickness1 = 0.0F;
        }

        long center = param.getPackedCenter();
        Float.intBitsToFloat((int) (isVertical ? center & 0xFFFFFFFFL : center >> 32));
        Callback2 thumbDrawer = this.thumbDrawer;

        // The segment after the gap is drawn only when room is left before the far inset. With
        // 200, 100, 14 and 10, the test is 100 < 176. The second packed value is the segment's
        // extent, not its end point: for LTR the segment starts at 114 with width 86, and for RTL
        // it starts at 0 with the same width.
        if (progress < height - trackThickness1 - outerStrokeThicknessValue2) {
            // In LTR the gap side uses the track-thickness slop and the far end uses the inset.
            // Mirroring swaps the two, because drawing starts from the other side.
            float startSlop = mirrored ? outerStrokeThicknessValue2 : slop;
            float endSlop = mirrored ? slop : outerStrokeThicknessValue2;
            float startWithGap = progress + trackThickness1;
            float gapWidth = height - startWithGap;
            long startX;
            int startY;
            if (isVertical) {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(startWithGap);
            } else if (isRtl) {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(0.0F);
            } else {
                startX = Float.floatToRawIntBits(startWithGap);
                startY = Float.floatToRawIntBits(0.0F);
            }
            long startOffset = startX << 32 | startY & 0xFFFFFFFFL;
            long endX;
            long endY;
            if (isVertical) {
                endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (param.getPackedSize() >> 32)));
                endY = Float.floatToRawIntBits(gapWidth);
            } else {
                int endYBits;
                if (isRtl) {
                    float hi = Float.intBitsToFloat((int) (param.getPackedSize() >> 32)) - startWithGap;
                    float sizeY = Float.intBitsToFloat((int) (param.getPackedSize() & 0xFFFFFFFFL));
                    endX = Float.floatToRawIntBits(hi);
                    endYBits = Float.floatToRawIntBits(sizeY);
                } else {
                    float sizeY = Float.intBitsToFloat((int) (param.getPackedSize() & 0xFFFFFFFFL));
                    endX = Float.floatToRawIntBits(gapWidth);
                    endYBits = Float.floatToRawIntBits(sizeY);
                }
                endY = endYBits;
            }
            long endOffset = endY & 0xFFFFFFFFL | endX << 32;
            TrackPainter.drawSegment(param, orientation, startOffset, endOffset, this.trackColor, startSlop, endSlop);

            long thumbOffset;
            // The thumb point sits one inset from the far end on the main axis and at the centre
            // on the cross axis. In RTL its x is simply the inset. It is reported only when the
            // segment after the gap was drawn.
            if (isVertical) {
                long thumbX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (param.getPackedCenter() >> 32)));
                int thumbY = Float.floatToRawIntBits(height - outerStrokeThicknessValue2);
                thumbOffset = thumbY & 0xFFFFFFFFL | thumbX << 32;
            } else if (isRtl) {
                float centerY = Float.intBitsToFloat((int) (param.getPackedCenter() & 0xFFFFFFFFL));
                thumbOffset = (long) Float.floatToRawIntBits(outerStrokeThicknessValue2) << 32
                        | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
            } else {
                float centerY = Float.intBitsToFloat((int) (param.getPackedCenter() & 0xFFFFFFFFL));
                long thumbX = Float.floatToRawIntBits(height - outerStrokeThicknessValue2);
                int thumbY = Float.floatToRawIntBits(centerY);
                thumbOffset = thumbY & 0xFFFFFFFFL | thumbX << 32;
            }
            if (thumbDrawer != null) {
                thumbDrawer.invoke(param, new LongBox(thumbOffset));
            }
        }

        float gapBefore = progress - trackThickness1;
        float decStartSlop;
        if (!mirrored) {
            decStartSlop = outerStrokeThicknessValue2;
        } else {
            decStartSlop = slop;
        }
        float decEndSlop = mirrored ? outerStrokeThicknessValue2 : slop;
        float o2Size;
        if (mirrored) {
            o2Size = gapBefore;
        } else {
            o2Size = gapBefore - 0.0F;
        }

        // The segment before the gap is drawn only when it is longer than its start slop. With a
        // position of 100 and a gap of 14 it spans 86 from 0. In RTL it starts at the length minus
        // 86.
        if (o2Size > decStartSlop) {
            long decStartX;
            int decStartY;
            if (isVertical) {
                decStartX = Float.floatToRawIntBits(0.0F);
                decStartY = Float.floatToRawIntBits(0.0F);
            } else if (isRtl) {
                decStartX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (param.getPackedSize() >> 32)) - gapBefore);
                decStartY = Float.floatToRawIntBits(0.0F);
            } else {
                decStartX = Float.floatToRawIntBits(0.0F);
                decStartY = Float.floatToRawIntBits(0.0F);
            }
            long startOffsetDec = decStartX << 32 | decStartY & 0xFFFFFFFFL;
            long endOffsetDec;
            if (isVertical) {
                long decEndX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (param.getPackedSize() >> 32)));
                endOffsetDec = Float.floatToRawIntBits(o2Size) & 0xFFFFFFFFL | decEndX << 32;
            } else {
                long decEndX;
                int decEndY;
                if (isRtl) {
                    float sizeY = Float.intBitsToFloat((int) (param.getPackedSize() & 0xFFFFFFFFL));
                    decEndX = Float.floatToRawIntBits(gapBefore);
                    decEndY = Float.floatToRawIntBits(sizeY);
                } else {
                    float sizeY = Float.intBitsToFloat((int) (param.getPackedSize() & 0xFFFFFFFFL));
                    decEndX = Float.floatToRawIntBits(o2Size);
                    decEndY = Float.floatToRawIntBits(sizeY);
                }
                endOffsetDec = decEndX << 32 | decEndY & 0xFFFFFFFFL;
            }
            TrackPainter.drawSegment(param, orientation, startOffsetDec, endOffsetDec, this.tickColor, decStartSlop, decEndSlop);
        }

        // Tick positions run from one inset to the length minus the inset, and those within the
        // gap on either side of the position are skipped.
        float decreasingLineEnd = 0.0F + outerStrokeThicknessValue2;
        float increasingLineEnd = height - outerStrokeThicknessValue2;
        float gapStart = progress - trackThickness1;
        float gapAfter = progress + trackThickness1;

        int tickIndex = 0;
        for (float tickFraction : fractions) {
            int i = tickIndex + 1;
            // When a thumbDrawer is present, the last tick is left out.
            if (thumbDrawer == null || tickIndex != fractions.length - 1) {
                // With fractions {0, 0.5, 1}, a length of 200 and an inset of 10, the ticks fall
                // at 10, 100 and 190. The tick at 100 lies inside the gap and is skipped.
                float onTickFractionValue = Interpolation.lerp(decreasingLineEnd, increasingLineEnd, tickFraction);
                if (!(onTickFractionValue >= gapStart) || !(onTickFractionValue <= gapAfter)) {
                    long tickX;
                    long tickY;
                    if (isVertical) {
                        tickX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (param.getPackedCenter() >> 32)));
                        tickY = Float.floatToRawIntBits(onTickFractionValue);
                    } else {
                        int tickYBits;
                        if (isRtl) {
                            float mirroredX = Float.intBitsToFloat((int) (param.getPackedSize() >> 32)) - onTickFractionValue;
                            float centerY = Float.intBitsToFloat((int) (param.getPackedCenter() & 0xFFFFFFFFL));
                            tickX = Float.floatToRawIntBits(mirroredX);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        } else {
                            float centerY = Float.intBitsToFloat((int) (param.getPackedCenter() & 0xFFFFFFFFL));
                            tickX = Float.floatToRawIntBits(onTickFractionValue);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        }
                        tickY = tickYBits;
                    }
                    LongBox tickOffset = new LongBox(tickY & 0xFFFFFFFFL | tickX << 32);
                    // Ticks up to the start of the gap get the active colour, and the others get
                    // the inactive colour. In the example above, 10 is active and 190 is inactive.
                    long activeColor = onTickFractionValue >= 0.0F && onTickFractionValue <= gapBefore
                            ? activeTickColor
                            : inactiveTickColor;
                    ColorBox colorHandler = new ColorBox(activeColor);
                    this.tickDrawer.invoke(param, tickOffset, colorHandler);
                }
            }
            tickIndex = i;
        }

        return UnitValue.INSTANCE;
    }
}
