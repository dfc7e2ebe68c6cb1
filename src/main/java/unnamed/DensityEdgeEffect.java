/*
 * EdgeEffect that records the display density of its context when it is built, and resets
 * pullDistance to zero before it passes each pull, absorb or release on to the platform effect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class DensityEdgeEffect extends EdgeEffect {
    public final float density;
    /**
     * Each overridden callback clears this field before delegating to the platform effect.
     */
    public float pullDistance = 0f;

    public DensityEdgeEffect(Context context) {
        super(context);
        density = ComposeSupport.getDensity(context).density * 1.0f;
    }

    @Override
    public void onPull(float deltaDistance) {
        pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onAbsorb(int velocity) {
        pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public void onRelease() {
        pullDistance = 0.0f;
        super.onRelease();
    }
}
