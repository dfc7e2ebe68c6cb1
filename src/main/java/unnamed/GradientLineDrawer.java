/*
 * Draws a shaded strip along the line from a pivot point to a PathPoint. The strip is built on the
 * x axis with the line's length, and the shared matrix is set from the parent matrix, moved to the
 * pivot and rotated by the line's angle. The strip's gradient takes three colors from a
 * ShadowPainter, which are written into the static EDGE_COLORS array before the shader is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLineDrawer extends MatrixDrawable {
    public final float pivotX;
    public final float pivotY;
    public final PathPoint start;

    public GradientLineDrawer(final PathPoint start, final float pivotX, final float pivotY) {
        super();
        this.start = start;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void draw(Matrix parentMatrix, final ShadowPainter colorSet, final int parentHeight, final Canvas canvas) {
        // Length is the distance from the pivot to start, so a pivot at (0,0) and a start at (3,4)
        // give 5.
        final float length = (float) Math.hypot(start.y - pivotY, start.x - pivotX);
        final RectF line = new RectF(0.0f, 0.0f, length, 0.0f);
        final Matrix matrix = this.matrix;
        // The matrix is reset from the parent on each draw, so nothing carries over between draws.
        // Because translate and rotate are both applied with pre, points are rotated about the
        // origin first and then moved to the pivot.
        matrix.set(parentMatrix);
        matrix.preTranslate(pivotX, pivotY);
        matrix.preRotate(getAngle());
        colorSet.getClass();
        // The rectangle grows to height parentHeight and is then shifted up by the same amount, so
        // it spans y from -parentHeight to 0 on one side of the line.
        line.bottom += parentHeight;
        line.offset(0.0f, -parentHeight);
        // EDGE_COLORS is a static array, so its three slots are overwritten in place on every
        // call, in the order outer, middle, inner.
        final int[] trackColors = ShadowPainter.EDGE_COLORS;
        trackColors[0] = colorSet.outerColor;
        trackColors[1] = colorSet.middleColor;
        trackColors[2] = colorSet.innerColor;
        final var paint = (Paint) colorSet.edgePaint;
        // The gradient runs from the top of the strip to its bottom, so the color changes across
        // the line's width and not along its length. CLAMP holds the end colors beyond that span.
        paint.setShader(new LinearGradient(
                line.left,
                line.top,
                line.left,
                line.bottom,
                trackColors,
                ShadowPainter.EDGE_POSITIONS,
                Shader.TileMode.CLAMP
        ));
        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(line, paint);
        canvas.restore();
    }

    /**
     * atan2 of the offsets gives -180 to 180 degrees, pointing from the pivot toward start. When
     * start.x equals pivotX the angle is ±90, or 0 if the points coincide.
     */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan2(start.y - pivotY, start.x - pivotX));
    }
}
