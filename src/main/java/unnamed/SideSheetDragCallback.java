/*
 * Supplies side-specific geometry for dragging a side sheet. Side 0 works from the left edge and
 * left margins and treats positive velocity as outward; any other side value works from the right.
 * Every method switches on side and combines fields of the SideSheetBehavior. getHiddenOffset,
 * shouldSettleToEnd and calculateSlideOffset call getViewDragRange and getMinOffset, so changing
 * either of those shifts the others' results.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends ViewCallback
{
   public final int side;
   public final SideSheetBehavior sideSheet;

   public SideSheetDragCallback(SideSheetBehavior sideSheet, int side)
   {
      this.side = side;
      this.sideSheet = sideSheet;
   }

   /**
    * Side 0 gives n + o; otherwise m − l − o. Both are clamped at 0, so with m 1080, l 300 and o
    * 16 the result is 764, and a negative sum gives 0.
    */
   @Override
   public final int getViewDragRange()
   {
      int side = this.side;
      SideSheetBehavior sheet;
      switch (side) {
      case 0:
         sheet = this.sideSheet;
         return Math.max(0, sheet.n + sheet.o);
      default:
         sheet = this.sideSheet;
         return Math.max(0, sheet.m - sheet.l - sheet.o);
      }
   }

   /**
    * Side 0 gives −l − o, for example −316 with l 300 and o 16; other sides return m unchanged.
    */
   @Override
   public final int getMinOffset()
   {
      int side = this.side;
      SideSheetBehavior sheet;
      switch (side) {
      case 0:
         sheet = this.sideSheet;
         return -sheet.l - sheet.o;
      default:
         return this.sideSheet.m;
      }
   }

   @Override
   public final int getRestingOffset()
   {
      int side = this.side;
      switch (side) {
      case 0:
         return this.sideSheet.o;
      default:
         return this.sideSheet.m;
      }
   }

   /**
    * Other sides reuse the drag range, so they follow its clamping.
    */
   @Override
   public final int getHiddenOffset() {
      int side = this.side;
      switch (side) {
      case 0:
         return -sideSheet.l;
      default:
         return this.getViewDragRange();
      }
   }

   /**
    * The edge is shifted by o: outward from the right edge for side 0, and inward from the left
    * edge otherwise.
    */
   @Override
   public final int getOffsetForView(View view) {
      int side = this.side;
      switch (side) {
      case 0:
         return view.getRight() + this.sideSheet.o;
      default:
         return view.getLeft() - this.sideSheet.o;
      }
   }

   @Override
   public final int getParentEdge(CoordinatorLayout layout) {
      int side = this.side;
      switch (side) {
      case 0:
         return layout.getLeft();
      default:
         return layout.getRight();
      }
   }

   @Override
   public final int getSwipeDirection() {
      int side = this.side;
      switch (side) {
      case 0:
         return 1;
      default:
         return 0;
      }
   }

   /**
    * Zero velocity never counts as outward on either side.
    */
   @Override
   public final boolean isFlingingOutward(float velocity) {
      int side = this.side;
      switch (side) {
      case 0:
         return velocity > 0.0F;
      default:
         return velocity < 0.0F;
      }
   }

   /**
    * The midpoint uses integer division; with a drag range of 16 and a minimum of −316, side 0
    * settles to the end when the right edge is below 166.
    */
   @Override
   public final boolean shouldSettleToEnd(View view) {
      int side = this.side;
      switch (side) {
      case 0:
         return view.getRight() < (this.getViewDragRange() - this.getMinOffset()) / 2;
      default: {
         int left = view.getLeft();
         int parentWidth = this.sideSheet.m;
         return left > (this.getViewDragRange() + parentWidth) / 2;
      }
      }
   }

   /**
    * Both sides apply the same test: horizontal speed must dominate and exceed 500, so vx −600
    * with vy 100 passes.
    */
   @Override
   public final boolean isFlingVelocity(float velocityX, float velocityY) {
      int side = this.side;
      switch (side) {
      case 0:
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
      default:
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
      }
   }

   /**
    * The velocity is scaled by k and added to the edge position; only an absolute result above 0.5
    * counts.
    */
   @Override
   public final boolean isPastThreshold(View view, float velocity) {
      float edge;
      int side = this.side;
      switch (side) {
      case 0:
         edge = (float)view.getLeft();
         return Math.abs(velocity * this.sideSheet.k + edge) > 0.5F;
      default:
         edge = (float)view.getRight();
         return Math.abs(velocity * this.sideSheet.k + edge) > 0.5F;
      }
   }

   @Override
   public final int getMarginStart(ViewGroup.MarginLayoutParams params) {
      int side = this.side;
      switch (side) {
      case 0:
         return params.leftMargin;
      default:
         return params.rightMargin;
      }
   }

   /**
    * Side 0 maps the offset linearly between the minimum and the drag range; with −316 and 16,
    * offset −150 gives 166 / 332 = 0.5. Other sides measure from m in the opposite direction.
    */
   @Override
   public final float calculateSlideOffset(int offset) {
      float base;
      int side = this.side;
      switch (side) {
      case 0:
         base = (float)this.getMinOffset();
         return ((float)offset - base) / ((float)this.getViewDragRange() - base);
      default:
         base = (float)this.sideSheet.m;
         return (base - (float)offset) / (base - (float)this.getViewDragRange());
      }
   }

   @Override
   public final void setMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
      int side = this.side;
      switch (side) {
      case 0:
         params.leftMargin = margin;
         break;
      default:
         params.rightMargin = margin;
      }

   }

   /**
    * A position beyond m leaves the params untouched. On the right side, the margin argument is
    * ignored and the value becomes m − position; for example 1080 − 900 = 180.
    */
   @Override
   public final void updateMargins(ViewGroup.MarginLayoutParams params, int position, int margin) {
      int side = this.side;
      SideSheetBehavior sheet;
      switch (side) {
      case 0:
         sheet = this.sideSheet;
         if (position <= sheet.m) {
            params.leftMargin = margin;
         }

         return;
      default:
         sheet = this.sideSheet;
         int parentWidth = sheet.m;
         if (position <= parentWidth) {
            params.rightMargin = parentWidth - position;
         }

         return;
      }
   }

   /**
    * Returns the same margin as getMarginStart for each side.
    */
   @Override
   public final int getMarginEnd(ViewGroup.MarginLayoutParams params) {
      int side = this.side;
      switch (side) {
      case 0:
         return params.leftMargin;
      default:
         return params.rightMargin;
      }
   }
}
