/*
 * Masks text by building a replacement from the input's length and a bullet character, paired with
 * d74.a.
 */
package unnamed;

public final class PasswordMaskTransformation implements mv6 {
   @Override
   public final wg6 a(nm text) {
      // Every character is replaced by a bullet.
      String mask = String.valueOf('\u2022');
      return new wg6(new nm(d06.X(text.b.length(), mask)), d74.a);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof PasswordMaskTransformation)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Character.hashCode('\u2022');
   }
}
