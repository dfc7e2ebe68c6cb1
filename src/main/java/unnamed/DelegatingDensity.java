/*
 * Layout scope that forwards every density and unit conversion to a wrapped DensityProvider while
 * supplying its own fixed layout direction. Its layout method clamps negative sizes to zero,
 * rejects sizes that need more than 24 bits, and returns a fixed-size result.
 */
package unnamed;

import java.util.Map;

public final class DelegatingDensity implements LayoutScope, DensityProvider {
   public final LayoutDirection layoutDirection;
   public final DensityProvider density;

   public DelegatingDensity(DensityProvider density, LayoutDirection layoutDirection) {
      this.density = density;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final float textUnitToPx(long value) {
      return this.density.textUnitToPx(value);
   }

   @Override
   public final float intToDp(int value) {
      return this.density.intToDp(value);
   }

   @Override
   public final float pxToDp(float value) {
      return this.density.pxToDp(value);
   }

   @Override
   public final float getFontScale() {
      return this.density.getFontScale();
   }

   @Override
   public final boolean isLookingAhead() {
      return this.density.isLookingAhead();
   }

   @Override
   public final LayoutResult layout(int width, int height, Map alignmentLines, ClickCallback rulersBlock, ClickCallback placementBlock) {
      // Negative sizes are clamped to zero first, so only values that are too large can reach the
      // range check.
      if(width < 0) {
         width = 0;
      }

      if(height < 0) {
         height = 0;
      }

      // The mask -16777216 keeps only the top 8 bits of an int, so any size above the low 24 bits
      // fails; 16777215 passes while 16777216 reaches LayoutChecks.fail.
      if((width & -16777216) != 0 || (-16777216 & height) != 0) {
         LayoutChecks.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
      }

      // The result is built from the size, the alignment lines and the rulers block.
      return new FixedSizeLayoutResult(width, height, alignmentLines, rulersBlock);
   }

   @Override
   public final float getDensity() {
      return this.density.getDensity();
   }

   @Override
   public final float dpToPx(float value) {
      return this.density.dpToPx(value);
   }

   @Override
   public final int textUnitToRoundedPx(long value) {
      return this.density.textUnitToRoundedPx(value);
   }

   @Override
   public final long pxToSp(float value) {
      return this.density.pxToSp(value);
   }

   @Override
   public final long sizeToDpSize(long value) {
      return this.density.sizeToDpSize(value);
   }

   @Override
   public final int dpToRoundedPx(float value) {
      return this.density.dpToRoundedPx(value);
   }

   @Override
   public final float textUnitToDp(long value) {
      return this.density.textUnitToDp(value);
   }

   @Override
   public final long dpSizeToSize(long value) {
      return this.density.dpSizeToSize(value);
   }

   @Override
   public final long dpToSp(float value) {
      return this.density.dpToSp(value);
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.layoutDirection;
   }
}
