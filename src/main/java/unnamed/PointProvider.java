/*
 * Maps a pointer id to its position as an Android PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF getPoint(int pointerId);
}
