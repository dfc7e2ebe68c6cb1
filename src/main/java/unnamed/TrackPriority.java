/*
 * Ranks a track by whether its support level passes FormatSupport.isSupported and whether the
 * track is primary, comparing support first and the primary flag second.
 */
package unnamed;

public final class TrackPriority implements Comparable {
   public final boolean isMatchingLanguage;
   public final boolean isPrimary;

   public TrackPriority(TrackFormat format, int support) {
      boolean primary;
      // Bit 1 of selectionFlags marks a primary track: flags 5 gives 5 & 1 = 1, so primary is
      // true.
      if ((format.selectionFlags & 1) != 0) {
         primary = true;
      } else {
         primary = false;
      }

      this.isPrimary = primary;
      this.isMatchingLanguage = FormatSupport.isSupported(support, false);
   }

   @Override
   public final int compareTo(Object other) {
      TrackPriority priority = (TrackPriority)other;
      return ComparisonBuilder.START
         .compare(this.isMatchingLanguage, priority.isMatchingLanguage)
         .compare(this.isPrimary, priority.isPrimary)
         .result();
   }
}
