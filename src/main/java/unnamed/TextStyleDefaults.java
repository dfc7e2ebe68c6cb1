/*
 * The static block sets $stable to zero and reads tj6.BodyLarge, which makes tj6 load.
 */
package unnamed;

public abstract class TextStyleDefaults {
   public static final int $stable;

   static {
      $stable = 0;
      tj6 textStyle = tj6.BodyLarge;
   }
}
