package unnamed;

import com.telnovan.huangmei.tool.debug.TestAdActivity;

public final class TestAdContentLambda implements Lambda2 {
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
      UnitValue unit = UnitValue.INSTANCE;
      TestAdActivity activity = this.activity;
      ComposeScope composer = (ComposeScope)o;
      Integer changed = (Integer)o1;
      switch (kind) {
         case 0: {
            int flags = changed;
            int stable = TestAdActivity.stable;
            // The call runs when any bit other than the low force bit is changed, or when forced.
            boolean changedFlag = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposeScopeImpl scope = (ComposeScopeImpl)composer;
            if (scope.shouldRun(forceFlag, changedFlag)) {
               // Kind 0 wraps kind 2 inside the theme, so content is drawn by the default branch.
               ComposeKt.themed(LambdaFactory.composableLambda(-861743032, new TestAdContentLambda(activity, 2, (byte)0), scope), scope, 6);
            } else {
               scope.skipGroup();
            }

            return unit;
         }
         case 1: {
            int stable = TestAdActivity.stable;
            // Kind 1 re-invokes content with flag 1 to force a fresh run of the same group.
            activity.content(composer, ComposeFlags.updateChangedFlags(1));
            return unit;
         }
         default: {
            int flags = changed;
            int stable = TestAdActivity.stable;
            boolean changedFlag = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposeScopeImpl scope = (ComposeScopeImpl)composer;
            if (scope.shouldRun(forceFlag, changedFlag)) {
               activity.content(scope, 0);
            } else {
               scope.skipGroup();
            }

            return unit;
         }
      }
   }

   /**
    * The marker byte only tells this constructor apart from the one that ignores kind.
    */
   public TestAdContentLambda(TestAdActivity activity, int kind, byte marker) {
      this.kind = kind;
      this.activity = activity;
   }
}
