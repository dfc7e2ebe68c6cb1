/*
 * Immutable value holding a fling's initial velocity, distance and duration, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class FlingInfo {
   public final float initialVelocity;
   public final float distance;
   public final long duration;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   /**
    * Concatenates each field after its label, in the order velocity, distance, duration, and ends
    * with a closing parenthesis.
    */
   public final String toString() {
      StringBuilder builder = UrlBuilder.concatFloats("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=");
      return UrlBuilder.appendAndBuild(this.duration, ")", builder);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else {
         FlingInfo that = (FlingInfo)other;
         // Float.compare rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0,
         // which matches Float.hashCode so equal objects hash alike.
         if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) {
            return false;
         } else if (Float.compare(this.distance, that.distance) != 0) {
            return false;
         } else {
            return this.duration == that.duration;
         }
      }
   }

   public final int hashCode() {
      // Chains the three field hashes with a multiplier of 31, in the same field order that equals
      // checks.
      int result = Float.hashCode(this.initialVelocity) * 31;
      int combined = UrlBuilder.hashFloatInto(this.distance, result, 31);
      return Long.hashCode(this.duration) + combined;
   }
}
