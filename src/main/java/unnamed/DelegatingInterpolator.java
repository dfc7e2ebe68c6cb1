/*
 * Android Interpolator that reads its host's interpolator field on every call and forwards to it,
 * so replacing that field changes the curve used.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {

   public final InterpolatorHost host;

   public DelegatingInterpolator(InterpolatorHost host) {
      this.host = host;
   }

   @Override
   public final float getInterpolation(float input) {
      return this.host.interpolator.getInterpolation(input);
   }
}
