/*
 * Builds the score list screen for an activity in two stages chosen by kind. Kind 0 sets content
 * to a composable lambda that holds a new instance with kind 1. The other kind reads the
 * activity's list, loading, refresh, empty and error states and passes them to ScoreList together
 * with six handlers. The handlers are built from the activity and kept in the composer's
 * remembered slots, so they are rebuilt only when the activity changes. Both kinds skip their body
 * when shouldExecute returns false.
 */
package unnamed;

import com.telnovan.huangmei.ui.mscore.MScoreListActivity;

import java.util.List;

public final class MScoreListComposable implements Function2 {
   public final int kind;
   /**
    * Shared by both stages; kind 0 hands the same activity to the kind 1 instance it creates.
    */
   public final MScoreListActivity activity;

   public MScoreListComposable(MScoreListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      MScoreListActivity activity = this.activity;
      int $dirty;
      ComposerImpl composerImpl;
      switch (kind) {
         case 0: {
            composerImpl = (ComposerImpl) composer;
            $dirty = (Integer) changed;
            // The second argument is false only when the low two bits of the changed mask are
            // exactly 2; for example 2 gives false, while 0, 1 and 3 give true.
            if (composerImpl.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
               ComposeKt.setContent(
                       ComposableLambdaKt.composableLambdaInstance(-1778802754, new MScoreListComposable(activity, 1), composerImpl),
                       composerImpl,
                       6);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            composerImpl = (ComposerImpl) composer;
            $dirty = (Integer) changed;
            if (composerImpl.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
               List scoreList = (List) activity.scoreList.getValue();
               boolean value = (Boolean) activity.isLoading.getValue();
               boolean value2 = (Boolean) activity.isRefreshEnabled.getValue();
               boolean value3 = (Boolean) activity.isEmpty.getValue();
               boolean value4 = (Boolean) activity.hasError.getValue();
               // rememberedValue takes no key, so each of the six blocks below is matched by its
               // position. They must run in this order on every pass; inserting a block or
               // skipping one conditionally would hand later blocks the wrong stored value.
               boolean changed1 = composerImpl.changed(activity);
               Object remembered1 = composerImpl.rememberedValue();
               Object empty = ComposerSentinels.EMPTY;
               // A new handler replaces the stored one when the activity differs from the last
               // pass, or when the slot still holds the EMPTY sentinel as on the first pass.
               if (changed1 || remembered1 == empty) {
                  remembered1 = new MScoreListActions(activity, 1);
                  composerImpl.updateRememberedValue(remembered1);
               }
               Function0 firstAction = (Function0) remembered1;
               boolean changed2 = composerImpl.changed(activity);
               Object remembered2 = composerImpl.rememberedValue();
               if (changed2 || remembered2 == empty) {
                  remembered2 = new MScoreListActions(activity, 2);
                  composerImpl.updateRememberedValue(remembered2);
               }
               Function0 secondAction = (Function0) remembered2;
               boolean changed3 = composerImpl.changed(activity);
               Object remembered3 = composerImpl.rememberedValue();
               if (changed3 || remembered3 == empty) {
                  remembered3 = new MScoreListCallbacks(activity, 0);
                  composerImpl.updateRememberedValue(remembered3);
               }
               Function1 firstCallback = (Function1) remembered3;
               boolean changed4 = composerImpl.changed(activity);
               Object remembered4 = composerImpl.rememberedValue();
               if (changed4 || remembered4 == empty) {
                  remembered4 = new MScoreListCallbacks(activity, 1);
                  composerImpl.updateRememberedValue(remembered4);
               }
               Function1 secondCallback = (Function1) remembered4;
               boolean changed5 = composerImpl.changed(activity);
               Object remembered5 = composerImpl.rememberedValue();
               if (changed5 || remembered5 == empty) {
                  remembered5 = new MScoreListActions(activity, 3);
                  composerImpl.updateRememberedValue(remembered5);
               }
               Function0 thirdAction = (Function0) remembered5;
               boolean changed6 = composerImpl.changed(activity);
               Object remembered6 = composerImpl.rememberedValue();
               if (changed6 || remembered6 == empty) {
                  remembered6 = new MScoreListActions(activity, 4);
                  composerImpl.updateRememberedValue(remembered6);
               }
               // The four no-argument actions go first (built with 1, 2, 3, 4), then the two
               // one-argument callbacks (built with 0, 1), then the list and the four flags.
               SelectionFactory.ScoreList(
                       0,
                       composerImpl,
                       firstAction,
                       secondAction,
                       thirdAction,
                       (Function0) remembered6,
                       firstCallback,
                       secondCallback,
                       scoreList,
                       value,
                       value2,
                       value3,
                       value4);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
