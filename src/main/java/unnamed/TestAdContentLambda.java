/*
 * Composable content for TestAdActivity in three variants. Kind 0 wraps a kind 2 lambda in
 * ScreenSupport.themed, kind 1 calls activity.content with updated changed flags, and kind 2 calls
 * activity.content directly. Kinds 0 and 2 skip to the group end when Compose reports no change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.tool.debug.TestAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestAdContentLambda implements Function2 {
   public final int kind;
   public final TestAdActivity activity;

   // The kind argument is ignored here; this constructor always builds kind 1.
   public TestAdContentLambda(TestAdActivity activity, int kind) {
      this.kind = 1;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      TestAdActivity activity = this.activity;
      Composer composer = (Composer)o;
      Integer changed = (Integer)o1;
      switch (kind) {
         case 0: {
            int flags = changed;
            // Low two bits equal to 2 mean the inputs are unchanged, so flags 2 give changedFlag
            // false and the group may be skipped. Flags 0 or 3 give true and the body runs.
            boolean changedFlag = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer scope = composer;
            if (scope.shouldExecute(changedFlag, forceFlag)) {
               // rememberComposableLambda keeps one composable lambda for this key across
               // recompositions and updates it with the fresh kind 2 lambda.
               ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(-861743032, true, new TestAdContentLambda(activity, 2, (byte)0), scope, 54), scope, 6);
            } else {
               scope.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            activity.content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         default: {
            int flags = changed;
            boolean changedFlag = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer scope = composer;
            if (scope.shouldExecute(changedFlag, forceFlag)) {
               activity.content(scope, 0);
            } else {
               scope.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * The byte parameter only separates this signature from the constructor that ignores kind; this
    * one stores the given kind.
    */
   public TestAdContentLambda(TestAdActivity activity, int kind, byte marker) {
      this.kind = kind;
      this.activity = activity;
   }
}
