/*
 * Immutable time range with a speed divisor, checked when built to start before it ends; equality
 * and hashing cover all three fields, and toString lists them.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class TimeSegment {
   public final long endTimeMs;
   public final int speedDivisor;
   public final long startTimeMs;

   public TimeSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
      boolean valid;
      // Equal start and end is rejected too, so a segment is never empty: (5, 5) fails the check
      // and (5, 6) passes.
      if(startTimeMs < endTimeMs) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.checkArgument(valid);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.speedDivisor = speedDivisor;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && TimeSegment.class == other.getClass()) {
         TimeSegment segment = (TimeSegment)other;
         if(this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes the same three fields that equals compares, so equal segments produce the same
      // hash.
      return Objects.hash(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
   }

   @Override
   public final String toString() {
      String deviceDescription = MediaUtil.deviceDescription;
      Locale locale = Locale.US;
      // A segment of 0, 1000 and 2 prints as "Segment: startTimeMs=0, endTimeMs=1000,
      // speedDivisor=2".
      StringBuilder builder = new StringBuilder();
      builder.append("Segment: startTimeMs=");
      builder.append(this.startTimeMs);
      builder.append(", endTimeMs=");
      builder.append(this.endTimeMs);
      builder.append(", speedDivisor=");
      builder.append(this.speedDivisor);
      return builder.toString();
   }
}
