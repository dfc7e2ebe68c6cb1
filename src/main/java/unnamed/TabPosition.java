/*
 * Immutable value giving a tab's left edge, width and content width. equals compares all three
 * fields through floatEquals, hashCode folds them together with a factor of 31, and toString also
 * prints the right edge, derived as left + width, which is never stored. For example, left 10 and
 * width 50 print right=60. Two positions that differ in any of the three fields compare unequal.
 */
package unnamed;

public final class TabPosition
{
   public final float left;
   public final float width;
   public final float contentWidth;

   public TabPosition(float left, float width, float contentWidth)
   {
      this.left = left;
      this.width = width;
      this.contentWidth = contentWidth;
   }

   @Override
   public final boolean equals(Object other)
   {
      if (this == other) {
         return true;
      } else if (!(other instanceof TabPosition)) {
         return false;
      } else {
         TabPosition position = (TabPosition)other;
         return ContextWrapperX.floatEquals(this.left, position.left) && ContextWrapperX.floatEquals(this.width, position.width) && ContextWrapperX.floatEquals(this.contentWidth, position.contentWidth);
      }
   }

   @Override
   public final int hashCode()
   {
      // Left's hash is multiplied by 31, width is folded in by hashFloat, and the content width's
      // hash is added last.
      int result = Float.hashCode(this.left) * 31;
      result = SupportUtils.hashFloat(this.width, result, 31);
      return Float.hashCode(this.contentWidth) + result;
   }

   @Override
   public final String toString()
   {
      float left = this.left;
      // right is computed on each call, so it always stays consistent with left and width.
      return "TabPosition(left=" + ContextWrapperX.format(left) + ", right=" + ContextWrapperX.format(left + this.width) + ", width=" + ContextWrapperX.format(this.width) + ", " + "contentWidth=" + ContextWrapperX.format(this.contentWidth) + ')';
   }
}
