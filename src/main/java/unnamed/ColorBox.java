/*
 * Describes a contiguous index range first..last of parent.b, caching each 5-bit channel's min and
 * max and the total parent.c count of those colors. computeBounds must be rerun whenever last or
 * the underlying arrays change.
 */
package unnamed;

public final class ColorBox {
   public int count;
   public int minR;
   public int maxR;
   public int minG;
   public int maxG;
   public int minB;
   public int maxB;
   public final zj0 parent;
   public final int first;
   public int last;

   public ColorBox(zj0 parent, int first, int last) {
      this.parent = parent;
      this.first = first;
      this.last = last;
      this.computeBounds();
   }

   /**
    * Scans indices first through last inclusive, adding parent.c[color] for each color. With an
    * empty range (first > last) the count stays 0 and the bounds keep their MAX_VALUE and
    * MIN_VALUE starting values.
    */
   public final void computeBounds() {
      zj0 parent = this.parent;
      int[] colors = (int[])parent.b;
      int[] histogram = (int[])parent.c;
      int minRed = Integer.MAX_VALUE;
      int maxGreen = Integer.MIN_VALUE;
      int maxBlue = Integer.MIN_VALUE;
      int pixelCount = 0;
      int minGreen = Integer.MAX_VALUE;
      int minBlue = Integer.MAX_VALUE;
      int maxRed = Integer.MIN_VALUE;

      for(int index = this.first; index <= this.last; ++index) {
         int color = colors[index];
         pixelCount += histogram[color];
         // Colors are packed with 5 bits per channel.
         int red = color >> 10 & 0x1f;
         // Example: color 3239 = (3<<10)|(5<<5)|7 gives red 3, green 5 and blue 7.
         int green = color >> 5 & 0x1f;
         int blue = color & 0x1f;
         if (red > maxRed) {
            maxRed = red;
         }

         if (red < minRed) {
            minRed = red;
         }

         if (green > maxGreen) {
            maxGreen = green;
         }

         if (green < minGreen) {
            minGreen = green;
         }

         if (blue > maxBlue) {
            maxBlue = blue;
         }

         if (blue < minBlue) {
            minBlue = blue;
         }
      }

      this.minR = minRed;
      this.maxR = maxRed;
      this.minG = minGreen;
      this.maxG = maxGreen;
      this.minB = minBlue;
      this.maxB = maxBlue;
      this.count = pixelCount;
   }

   /**
    * Counts grid cells in the box, inclusive at both ends. Example: red 2..4, green 0..0 and blue
    * 1..2 give 3*1*2 = 6.
    */
   public final int volume() {
      return (this.maxR - this.minR + 1) * (this.maxG - this.minG + 1) * (this.maxB - this.minB + 1);
   }
}
