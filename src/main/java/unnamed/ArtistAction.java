/*
 * Wraps a click callback and an artist into a no-argument action; invoking it passes the stored
 * artist to the callback and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;

public final class ArtistAction implements Callback0 {

   public final int kind;
   public final ClickCallback callback;
   public final Artist artist;

   public ArtistAction(ClickCallback callback, Artist artist, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.artist = artist;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ClickCallback callback = this.callback;
      Artist artist = this.artist;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0:
         callback.invoke(artist);
         return unit;
      case 1:
         callback.invoke(artist);
         return unit;
      default:
         callback.invoke(artist);
         return unit;
      }
   }
}
