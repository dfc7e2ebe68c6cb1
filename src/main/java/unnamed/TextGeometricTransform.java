/*
 * Immutable pair of horizontal scale and skew for text, with value equality, a matching hash and a
 * readable string; IDENTITY has scale 1 and skew 0.
 */
package unnamed;

public final class TextGeometricTransform {
   public static final TextGeometricTransform IDENTITY;
   public final float scaleX;
   public final float skewX;

   static {
      IDENTITY = new TextGeometricTransform(1.0F, 0.0F);
   }

   public TextGeometricTransform(float scaleX, float skewX) {
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; otherwise both fields must match exactly.
      if (this != other) {
         if (other instanceof TextGeometricTransform) {
            TextGeometricTransform transform = (TextGeometricTransform) other;
            if (this.scaleX != transform.scaleX || this.skewX != transform.skewX) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // For IDENTITY this is Float.hashCode(0f), which is 0, plus 31 * 1065353216, which wraps
      // around to -1333788672.
      return Float.hashCode(this.skewX) + Float.hashCode(this.scaleX) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TextGeometricTransform(scaleX=");
      builder.append(this.scaleX);
      builder.append(", skewX=");
      builder.append(this.skewX);
      builder.append(')');
      return builder.toString();
   }
}
