/*
 * Bound function reference on a PicPager2Activity that runs its hero-overlay dismissal when
 * invoked with no arguments.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

public final class DismissHeroOverlayRef extends l62 implements w52
{
   public DismissHeroOverlayRef(Object target)
   {
      super(0, target, PicPager2Activity.class, "dismissHeroOverlay", "dismissHeroOverlay()V", 0);
   }

   @Override
   public Object invoke()
   {
      this.dismissOverlay();
      return sk6.a;
   }

   public final void dismissOverlay()
   {
      PicPager2Activity receiver = (PicPager2Activity) this.receiver;
      // Once heroDismissed is set, later calls return before touching the overlay flags or calling
      // updateHeroOverlay.
      if (receiver.heroDismissed) {
         return;
      }
      receiver.heroDismissed = true;
      receiver.heroOverlayHidden = true;
      receiver.updateHeroOverlay();
   }
}
