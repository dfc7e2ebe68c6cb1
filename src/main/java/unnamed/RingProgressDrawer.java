/*
 * Renders one frame of an animated check box from observable color and progress states. It reuses
 * the path and measure objects held in CheckmarkPaths, resetting them each frame instead of
 * allocating new ones.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Draws a rounded box (filled, or filled with a border when the two colors differ)
 * and a checkmark stroke whose shape and drawn length follow the supplied states.
 */
public final class RingProgressDrawer implements Func1 {
    public final SharedState fillColorState;
    public final SharedState borderColorState;
    public final StrokeStyle borderStroke;
    public final SharedState checkColorState;
    public final SharedState checkProgressState;
    public final SharedState checkMorphState;
    public final StrokeStyle checkStroke;
    public final CheckmarkPaths paths;

    /**
     * The two animated states are read as Numbers in invoke, while the color states hold
     * ColorValue objects.
     */
    public RingProgressDrawer(SharedState fillColorState, SharedState borderColorState, StrokeStyle borderStroke, SharedState checkColorState, AnimatedValueState checkProgressState, AnimatedValueState checkMorphState, StrokeStyle checkStroke, CheckmarkPaths paths) {
        this.fillColorState = fillColorState;
        this.borderColorState = borderColorState;
        this.borderStroke = borderStroke;
        this.checkColorState = checkColorState;
        this.checkProgressState = checkProgressState;
        this.checkMorphState = checkMorphState;
        this.checkStroke = checkStroke;
        this.paths = paths;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        long fillColor = ((ColorValue) this.fillColorState.getValue()).value;
        long borderColor = ((ColorValue) this.borderColorState.getValue()).value;
        // The corner radius is 2 dp converted to pixels.
        float cornerRadius = scope.toPx(2.0f);
        StrokeStyle stroke = this.borderStroke;
        float strokeWidth = stroke.width;
        float halfStroke = strokeWidth / 2.0f;
        // The box is drawn square, using the width from the high 32 bits of the packed size for
        // both sides. Each packed long below repeats one float in both halves, so offsets, sizes
        // and radii are equal on x and y.
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        int colorTag = ColorValue.classTag;
        boolean sameColor = PackedLongs.areEqual(fillColor, borderColor);
        FillStyle fill = FillStyle.INSTANCE;
        // When fill and border colors match, a single filled rounded square at the origin is
        // enough, with no separate border.
        if (sameColor) {
            DrawingScope.drawRoundRect(scope, fillColor, 0L,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                    fill, 226);
        } else {
            // Otherwise the fill is inset by the full stroke width with its radius reduced,
            // clamped at zero. The border is drawn centered half a stroke inside, so its outer
            // edge meets the box edge. For width 40, stroke 4 and radius 5, the fill sits at (4,
            // 4) with size 32 and radius 1, and the border sits at (2, 2) with size 36 and radius
            // 3.
            float innerSize = width - strokeWidth * 2.0f;
            float innerRadius = Math.max(0.0f, cornerRadius - strokeWidth);
            DrawingScope.drawRoundRect(scope, fillColor,
                    (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                    fill, 224);
            float borderSize = width - strokeWidth;
            float borderRadius = cornerRadius - halfStroke;
            DrawingScope.drawRoundRect(scope, borderColor,
                    (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(borderSize) << 32 | Float.floatToRawIntBits(borderSize) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 0xffffffffL,
                    stroke, 224);
        }
        long checkColor = ((ColorValue) this.checkColorState.getValue()).value;
        float checkProgress = ((Number) this.checkProgressState.getValue()).floatValue();
        float morph = ((Number) this.checkMorphState.getValue()).floatValue();
        float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // As morph goes from 0 to 1, the mark moves from a tick through (0.2, 0.5), (0.4, 0.7) and
        // (0.8, 0.3) to a flat line through (0.2, 0.5), (0.5, 0.5) and (0.8, 0.5), in fractions of
        // the box size.
        float midX = MathUtils.lerp(0.4f, 0.5f, morph);
        float midY = MathUtils.lerp(0.7f, 0.5f, morph);
        float startY = MathUtils.lerp(0.5f, 0.5f, morph);
        float endY = MathUtils.lerp(0.3f, 0.5f, morph);
        CheckmarkPaths checkmarkPaths = this.paths;
        PathWrapper checkPath = checkmarkPaths.checkPath;
        PathWrapper segmentPath = checkmarkPaths.segmentPath;
        // The shared path is cleared before it is rebuilt, otherwise each frame would add to the
        // last frame's lines.
        checkPath.reset();
        PathWrapper pathWrapper = checkmarkPaths.checkPath;
        Path path = pathWrapper.path;
        path.moveTo(0.2f * size, startY * size);
        pathWrapper.lineTo(midX * size, midY * size);
        pathWrapper.lineTo(0.8f * size, size * endY);
        PathMeasureWrapper measureWrapper = checkmarkPaths.measure;
        PathMeasure pathMeasure = measureWrapper.measure;
        // The measure is pointed at the new open path (forceClosed false), so its length covers
        // only the two strokes.
        pathMeasure.setPath(path, false);
        segmentPath.reset();
        // Copies just the first checkProgress fraction of the length; at 0.5, half of the mark is
        // drawn, starting from the left end.
        measureWrapper.getSegment(0.0f, pathMeasure.getLength() * checkProgress, segmentPath);
        DrawingScope.drawPath(scope, segmentPath, checkColor, 0.0f, this.checkStroke, 52);
        return UnitValue.INSTANCE;
    }
}
