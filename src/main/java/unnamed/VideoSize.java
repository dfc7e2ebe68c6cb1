/*
 * Immutable video dimensions with a pixel width-to-height ratio. UNKNOWN is 0 by 0, and the
 * two-argument constructor assumes a ratio of 1.0. The field keys are the base-36 strings of 0, 1
 * and 3.
 */
package unnamed;

public final class VideoSize {
   public static final VideoSize UNKNOWN = new VideoSize(0, 0);
   public static final String FIELD_WIDTH;
   public static final String FIELD_HEIGHT;
   public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO;
   public final int width;
   public final int height;
   public final float pixelWidthHeightRatio;

   static {
      String unusedName = TrackTypeNames.a;
      FIELD_WIDTH = Integer.toString(0, 36);
      FIELD_HEIGHT = Integer.toString(1, 36);
      FIELD_PIXEL_WIDTH_HEIGHT_RATIO = Integer.toString(3, 36);
   }

   public VideoSize(int width, int height) {
      this(1.0F, width, height);
   }

   public VideoSize(float pixelWidthHeightRatio, int width, int height) {
      this.width = width;
      this.height = height;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean equal = true;
      if (this == obj) {
         return true;
      } else if (obj instanceof VideoSize) {
         VideoSize other = (VideoSize)obj;
         // The ratio is compared with !=, so a NaN ratio never equals another size.
         if (this.width != other.width || this.height != other.height || this.pixelWidthHeightRatio != other.pixelWidthHeightRatio) {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Example: width 1920 and height 1080 give (217 + 1920) * 31 = 66247, plus 1080 = 67327,
      // times 31 = 2087137, to which the ratio's raw bits are added.
      int result = ((217 + this.width) * 31 + this.height) * 31;
      return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + result;
   }
}
