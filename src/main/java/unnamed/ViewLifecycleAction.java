/*
 * A no-argument action whose kind selects an operation on target. Kind 2 returns target.B's saved
 * hierarchy state, and every other kind returns sk6.a.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewLifecycleAction implements w52 {
   public final int kind;
   public final yt6 target;

   public ViewLifecycleAction(yt6 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      sk6 unit = sk6.a;
      yt6 target = this.target;
      switch(kind) {
      case 0:
         dj.k(target);
         return unit;
      case 1:
         target.z.C();
         return unit;
      case 2: {
         // A fresh SparseArray is filled on each call, so each caller gets its own saved state.
         SparseArray<Parcelable> savedState = new SparseArray<>();
         target.B.saveHierarchyState(savedState);
         return savedState;
      }
      case 3:
         yt6.l(target);
         return unit;
      case 4: {
         // Kind 4 passes target.B to F, and any kind above 4 passes it to E.
         View view = target.B;
         target.F.invoke(view);
         return unit;
      }
      default: {
         View view = target.B;
         target.E.invoke(view);
         return unit;
      }
      }
   }
}
