/*
 * Holds the parameters of a circular arc and appends that arc to an Android Path, taking its
 * bounds either from a center and radius or from a stored rectangle.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPath {
    public int mode;
    public Vec2 center;
    public float radius;
    public float startAngle;
    public float sweepAngle;
    public RectF bounds;

    public final void addArcTo(Path path) {
        RectF bounds = this.bounds;
        Vec2 center = this.center;
        // With a center set, bounds is overwritten in place by the square around it; for example,
        // center (10,20) with radius 5 gives (5,15,15,25). Without a center, the stored bounds are
        // used as they are.
        if (center != null) {
            float x = center.x;
            float radius = this.radius;
            float y = center.y;
            bounds.set(x - radius, y - radius, x + radius, y + radius);
        }
        path.addArc(bounds, this.startAngle, this.sweepAngle);
    }
}
