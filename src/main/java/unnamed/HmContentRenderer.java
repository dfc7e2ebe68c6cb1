/*
 * Renders one of three composable bodies chosen by kind, using the captured object and the size
 * given at construction. Kind 0 shows a picture's url as an async image sized by size and 146.
 * Kind 1 shows an ad's image at full width, clipped with size, followed by its title only when the
 * title is not blank. Any other kind passes size to the settings fragment's renderHeader. Each
 * branch casts captured to its own type, so kind must match the object passed in.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmPic;

public final class HmContentRenderer implements Function3 {
   /**
    * Cast in invoke to HmPic, HmAd or SettingsFragment according to kind; a mismatched object
    * throws ClassCastException.
    */
   public final Object captured;
   public final float size;
   public final int kind;

   public HmContentRenderer(Object captured, float size, int kind) {
      this.kind = kind;
      this.captured = captured;
      this.size = size;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      int kind = this.kind;
      float size = this.size;
      Object captured = this.captured;
      boolean skipping;
      int flags;
      int $dirty;
      ComposerImpl composerImpl;
      switch (kind) {
         case 0: {
            HmPic pic = (HmPic) captured;
            composerImpl = (ComposerImpl) composer;
            $dirty = (Integer) changed;
            // The 0x11 bits equal 16 only when bit 4 is set and bit 0 is clear. For example 16
            // gives false, while 0 or 17 give true; bit 0 alone goes to shouldExecute as flags.
            if (($dirty & 0x11) != 16) {
               skipping = true;
            } else {
               skipping = false;
            }
            flags = $dirty & 1;
            if (composerImpl.shouldExecute(flags, skipping)) {
               AnimationSpecFactory.AsyncImage(
                       pic.url,
                       LayoutUtils.sizeOf(Alignment.Companion, size, 146.0f),
                       null,
                       null,
                       false,
                       false,
                       null,
                       0,
                       0,
                       null,
                       composerImpl,
                       0,
                       1020);
            } else {
               // When shouldExecute returns false the group is skipped and no image is emitted.
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            HmAd ad = (HmAd) captured;
            composerImpl = (ComposerImpl) composer;
            $dirty = (Integer) changed;
            // Same test as kind 0 with the branches swapped; 16 still gives false.
            if (($dirty & 0x11) == 16) {
               skipping = false;
            } else {
               skipping = true;
            }
            flags = $dirty & 1;
            if (composerImpl.shouldExecute(flags, skipping)) {
               String image = ad.getImage();
               String title = ad.getTitle();
               AnimationSpecFactory.AsyncImage(
                       image,
                       CoroutineUtils.clipWithRadius(
                               LayoutUtils.fillMaxWidth(Alignment.Companion, 1.0f),
                               size),
                       title,
                       null,
                       false,
                       false,
                       null,
                       0,
                       0,
                       null,
                       composerImpl,
                       0,
                       1016);
               // Both branches open a group with its own key, so the single endGroup below always
               // closes exactly one. Removing either startGroup would unbalance the groups.
               if (!StringExtKt.isBlankOrEmpty(ad.getTitle())) {
                  composerImpl.startGroup(-1242455961);
                  TextKt.Text(
                          ad.getTitle(),
                          SizeUtils.padding(
                                  LayoutUtils.fillMaxWidth(Alignment.Companion, 1.0f),
                                  10.0f),
                          0L,
                          0L,
                          null,
                          null,
                          null,
                          0L,
                          null,
                          null,
                          0L,
                          2,
                          false,
                          1,
                          0,
                          null,
                          null,
                          composerImpl,
                          48,
                          24960,
                          241660);
               } else {
                  // An empty group keeps the group structure the same as when a title is shown.
                  composerImpl.startGroup(-1262932763);
               }
               composerImpl.endGroup(false);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Any kind other than 0 or 1 reaches this branch, so captured must be a
            // SettingsFragment.
            SettingsFragment settings = (SettingsFragment) captured;
            composerImpl = (ComposerImpl) composer;
            $dirty = (Integer) changed;
            if (($dirty & 0x11) != 16) {
               skipping = true;
            } else {
               skipping = false;
            }
            flags = $dirty & 1;
            if (composerImpl.shouldExecute(flags, skipping)) {
               settings.renderHeader(size, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
