/*
 * Holds two paths and a PathMeasure wrapper, each created once when the holder is constructed.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public final PathHandle path = PathFactory.create();
    public final PathMeasurer pathMeasure = new PathMeasurer(new PathMeasure());
    public final PathHandle tempPath = PathFactory.create();
}
