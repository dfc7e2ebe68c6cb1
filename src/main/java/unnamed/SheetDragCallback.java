/*
 * Drag callback that serves either a bottom sheet or a side sheet, chosen by type, which each
 * callback checks before casting sheet. For type 0 it captures, clamps, tracks and settles
 * vertical drags of a BottomSheetBehavior and keeps the horizontal position fixed. Otherwise it
 * drives a SideSheetBehavior horizontally and keeps the vertical position fixed. No state is kept
 * here, and every decision reads the behavior's own fields.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

public final class SheetDragCallback extends DragHelperCallback {
   public final SheetBehaviorRef sheet;
   /**
    * 0 casts sheet to BottomSheetBehavior; any other value casts it to SideSheetBehavior in every
    * callback except getViewHorizontalDragRange, which does so only for 1 and defers to the
    * superclass otherwise.
    */
   public final int type;

   public SheetDragCallback(SheetBehaviorRef sheet, int type) {
    this.type = type;
    this.sheet = sheet;
   }

   @Override
   public int getViewHorizontalDragRange(View view) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 1:
      SideSheetBehavior sidebar = (SideSheetBehavior) sheet;
      return sidebar.l + sidebar.o;

   default:
      return super.getViewHorizontalDragRange(view);
}
   }

   @Override
   public int getViewVerticalDragRange() {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0:
      BottomSheetBehavior bottomSheet = (BottomSheetBehavior) sheet;
      // When J is set the range extends to X, otherwise to H; clampViewPositionVertical uses this
      // value as its upper bound.
      return bottomSheet.J ? bottomSheet.X : bottomSheet.H;

   default:
      return super.getViewVerticalDragRange();
}
   }

   @Override
   public final void onViewDragStateChanged(int newState) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0:
      // Only the switch into dragging is handled; the side sheet branch checks the same value, 1,
      // as a literal.
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior) sheet;
         if (bottomSheet.L) {
            bottomSheet.L(BottomSheetBehavior.STATE_DRAGGING);
         }
      }
      break;

   default:
      if (newState == 1) {
         SideSheetBehavior sidebar = (SideSheetBehavior) sheet;
         if (sidebar.g) {
            sidebar.w(1);
         }
      }
      break;
}
   }

   @Override
   public final void onViewPositionChanged(View view, int left, int top) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   // Each vertical move forwards the new top to the behavior.
   case 0:
      ((BottomSheetBehavior) sheet).z(top);
      break;

   default:
      SideSheetBehavior sidebar = (SideSheetBehavior) sheet;
      // The companion view is held weakly; if it has been cleared or has no margin params, the
      // margin update is skipped and listeners are still handled.
      Reference weakRef = sidebar.q;
      View viewRef = null;
      if (weakRef != null) {
         viewRef = (View) weakRef.get();
      }
      if (viewRef != null) {
         ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) viewRef.getLayoutParams();
         if (margins != null) {
            sidebar.a.q0(margins, view.getLeft(), view.getRight());
            // Setting the params back is what applies the edited margins to the view.
            viewRef.setLayoutParams(margins);
         }
      }
      Set listeners = sidebar.v;
      // a.k(left) runs only when at least one listener is registered.
      if (!listeners.isEmpty()) {
         sidebar.a.k(left);
         for (SheetListener listener : (Set<SheetListener>) listeners) {
            listener.getClass();
         }
      }
      break;
}
   }

   @Override
   public final void onViewReleased(View view, float xVelocity, float yVelocity) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0: {
      BottomSheetBehavior bottomSheet = (BottomSheetBehavior) sheet;
int settleState;

// Values match the BottomSheetBehavior states: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
// An upward fling expands, unless b is clear and the top is still below F, which stops at half
// expanded.
if (yVelocity < 0.0f) {
   if (bottomSheet.b) {
      settleState = 3;
   } else {
      int sheetTop = view.getTop();
      SystemClock.uptimeMillis();
      int collapsedOffset = bottomSheet.F;
      settleState = (sheetTop > collapsedOffset) ? 6 : 3;
   }
} else if (bottomSheet.J && bottomSheet.M(view, yVelocity)) {
   // Hideable release: a fast, mostly vertical fling beyond d hides the sheet; otherwise it hides
   // once the top passes the midpoint of C() and X. Example: C() of 100 and X of 1000 give 550, so
   // a top of 600 hides and 400 goes to C() or F.
   if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheet.d) {
      settleState = 5;
   } else {
      int currentTop = view.getTop();
      int maxY = bottomSheet.X;
      int thresholdTop = (bottomSheet.C() + maxY) / 2;
      if (currentTop > thresholdTop) {
         settleState = 5;
      } else if (!bottomSheet.b &&
            Math.abs(currentTop - bottomSheet.C()) >= Math.abs(currentTop - bottomSheet.F)) {
         settleState = 6;
      } else {
         settleState = 3;
      }
   }
} else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
   // Reached with no vertical speed or a mostly sideways release, so the target comes from the
   // current top alone.
   int currentTop = view.getTop();
   if (bottomSheet.b) {
      int dY1 = Math.abs(currentTop - bottomSheet.E);
      int dH = Math.abs(currentTop - bottomSheet.H);
      settleState = (dY1 < dH) ? 3 : 4;
   } else {
      int collapsedOffset = bottomSheet.F;
      if (currentTop < collapsedOffset) {
         int dH = Math.abs(currentTop - bottomSheet.H);
         if (currentTop < dH) {
            settleState = 3;
         } else {
            settleState = 6;
         }
      } else {
         int dCollapsed = Math.abs(currentTop - collapsedOffset);
         int dH = Math.abs(currentTop - bottomSheet.H);
         if (dCollapsed < dH) {
            settleState = 6;
         } else {
            settleState = 4;
         }
      }
   }
} else {
   // A mostly downward fling collapses, except that it goes half expanded when b is clear and the
   // top is nearer F than H.
   int currentTop = view.getTop();
   if (!bottomSheet.b
         && Math.abs(currentTop - bottomSheet.F) < Math.abs(currentTop - bottomSheet.H)) {
      settleState = 6;
   } else {
      settleState = 4;
   }
}
      bottomSheet.N(view, settleState, true);
      break;
   }

   default: {
      SideSheetBehavior sidebar = (SideSheetBehavior) sheet;

      int settleState;
      // Side sheet values are 3 expanded and 5 hidden; when a.M accepts the horizontal velocity,
      // the sheet expands outright.
      if (sidebar.a.M(xVelocity)) {
         settleState = 3;
      } else {
if (sidebar.a.i0(view, xVelocity)) {
    settleState = (sidebar.a.Q(xVelocity, yVelocity) || sidebar.a.O(view))
            ? 5 : 3;
} else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
    // Without horizontal speed, or when vertical speed dominates, the sheet goes to whichever of
    // a.B() and a.D() is nearer its left edge; a mostly horizontal fling that reaches the last
    // branch hides it.
    int sidebarLeft = view.getLeft();
    if (Math.abs(sidebarLeft - sidebar.a.B()) < Math.abs(sidebarLeft - sidebar.a.D())) {
        settleState = 3;
    } else {
        settleState = 5;
    }
} else {
    settleState = 5;
}
      }
      sidebar.y(view, settleState, true);
      break;
   }
}
   }

   @Override
   public final boolean tryCaptureView(int pointerId, View child) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0: {
      BottomSheetBehavior bottomSheet = (BottomSheetBehavior) sheet;
      boolean result;
      label44: {
         // No capture happens while already dragging or while g0 is set.
         if (bottomSheet.P != BottomSheetBehavior.STATE_DRAGGING && !bottomSheet.g0) {
            if (bottomSheet.P == BottomSheetBehavior.STATE_EXPANDED &&
                  bottomSheet.d0 == pointerId) {
               View scroll = null;
               if (bottomSheet.e) {
                  Reference nestedRef = bottomSheet.f0;
                  if (nestedRef != null) {
                     scroll = (View) nestedRef.get();
                  }
               } else if (!bottomSheet.Z.isEmpty()) {
                  scroll = (View) ((WeakReference) bottomSheet.Z.get(0)).get();
               }

               // When expanded with the same pointer d0 down, a scroll child that can still scroll
               // up keeps the touch, so nested content scrolls before the sheet moves; that child
               // is f0 when e is set, else the first entry of Z.
               if (scroll != null && scroll.canScrollVertically(-1)) {
                  result = false;
                  break label44;
               }
            }

            SystemClock.uptimeMillis();
            Reference dragViewRef = bottomSheet.Y;
            // Otherwise only the view held in Y may be captured.
            result = dragViewRef != null && dragViewRef.get() == child;
         } else {
            result = false;
         }
      }

      return result;
   }

   default: {
      SideSheetBehavior sidebar = (SideSheetBehavior) sheet;
      boolean flag = false;
      // The side sheet captures only when h is not 1 and the child is the view held in p.
      if (sidebar.h != 1) {
         View viewRef = sidebar.p != null ? (View) sidebar.p.get() : null;
         return sidebar.p != null && viewRef == child;
      }
      return flag;
   }
}
   }

   @Override
   public final int clampViewPositionHorizontal(int left, View view) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0:
      // Returning the current left pins the bottom sheet horizontally.
      return view.getLeft();

   default:
      SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
      int current = sideSheetBehavior.a.G();
      int edge = sideSheetBehavior.a.F();
      // The proposed left is limited by a.G() and a.F() through ContentScaleHolder.clamp.
      return ContentScaleHolder.clamp(left, current, edge);
}
   }

   @Override
   public final int clampViewPositionVertical(int top, View view) {
      int type = this.type;
SheetBehaviorRef sheet = this.sheet;

switch (type) {
   case 0:
      BottomSheetBehavior behavior = (BottomSheetBehavior) sheet;
int min = behavior.C();
int max = getViewVerticalDragRange();
// The top is bounded by C() and by the vertical drag range, so its limit follows J the same way
// getViewVerticalDragRange does.
return ContentScaleHolder.clamp(top, min, max);

   default:
      // Side sheet drags keep the current top, so they never move vertically.
      return view.getTop();
}
   }
}
