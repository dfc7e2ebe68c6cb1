/*
 * Base for drawables that each own a Matrix; subclasses draw with a given transform, state, alpha
 * and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawable {
    public static final Matrix identityMatrix = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transform, DrawState state, int globalAlpha, Canvas canvas);
}
