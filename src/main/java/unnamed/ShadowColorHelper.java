/*
 * Static pass-throughs to the RenderNode getters and setters for ambient and spot shadow colors,
 * as ints. RenderNode is public from API level 29, so callers need that level.
 */
package unnamed;

import android.view.RenderNode;

public abstract class ShadowColorHelper {
    public static int getAmbientShadowColor(RenderNode rn) {
        return rn.getAmbientShadowColor();
    }
    public static void setAmbientShadowColor(RenderNode rn, int color) {
        rn.setAmbientShadowColor(color);
    }
    public static int getSpotShadowColor(RenderNode rn) {
        return rn.getSpotShadowColor();
    }
    public static void setSpotShadowColor(RenderNode rn, int color) {
        rn.setSpotShadowColor(color);
    }
}
