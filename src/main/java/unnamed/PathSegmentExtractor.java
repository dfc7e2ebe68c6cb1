/*
 * Copies the part of a measured path between two distances into a PathWrapper's path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathSegmentExtractor {
    public final PathMeasure measure;

    public PathSegmentExtractor(PathMeasure pathMeasure) {
        this.measure = pathMeasure;
    }

    public final void extractSegment(float start, float end, PathWrapper path) {
        // startWithMoveTo is true, so the copied segment begins with a move to its start point.
        this.measure.getSegment(start, end, path.path, true);
    }
}
