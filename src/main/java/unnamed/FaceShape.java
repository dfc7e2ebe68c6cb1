/*
 * Writes a simple face's mouth and eyes into a Path, scaling every size from the given radius
 * around the centre cx, cy.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Builds a smiley's mouth: mood -1 is a full frown, 0 a straight line, 1 a full smile. */
public final class FaceShape {

    public final void mouth(Path path, float cx, float cy, float radius, float mood) {
        float halfWidth = radius * 0.45F;
        float top = cy + radius * 0.25F;
        float bend = radius * 0.35F * mood;
        // The mouth clears the path first, so eyes added to the same path must come after it.
        path.reset();
        path.moveTo(cx - halfWidth, top);
        // Radius 100, mood 1: the ends are at cy+25 and the control point is at cy+60, so the
        // middle of the curve dips to cy+42.5.
        path.quadTo(cx, top + bend, cx + halfWidth, top);
    }

    public final void eyes(Path path, RectF eye, float cx, float cy, float radius) {
        float size = radius * 0.14F;
        for (int side = -1; side <= 1; side += 2) {
            float ex = cx + side * radius * 0.35F;
            float ey = cy - radius * 0.2F;
            eye.set(ex - size, ey - size, ex + size, ey + size);
            path.addOval(eye, Path.Direction.CW);
        }
    }
}
