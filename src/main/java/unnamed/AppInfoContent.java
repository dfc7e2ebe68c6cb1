/*
 * Supplies the composable body of the app-info screen as a two-argument Compose function whose
 * behavior is picked by variant. Variant 0 wraps the content in AppInfoTheme and passes it a
 * remembered lambda: a new AppInfoContent with variant 1 for the same activity and title. Variant
 * 1 reads the activity's late-initialized views and state and caches one AppInfoAction callback
 * per screen action in composition slots. It then renders AppInfoScreen, and adds AppInfoDialog
 * while the activity's flagState is true.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.user.AppInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 gives the themed wrapper, and any other value gives the
     * screen itself.
     */
    public final int variant;
    public final AppInfoActivity activity;
    public final String title;

    public AppInfoContent(AppInfoActivity activity, String title, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AppInfoActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The low two bits of the changed mask are compared with 2. When they equal 2 and
                // the composer allows skipping, the body is skipped and the previous output is
                // kept.
                if (composeScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AppInfoScreenKt.AppInfoTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1835154810, true, new AppInfoContent(activity, this.title, 1), composeScope, 54), composeScope, 6);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composeScope2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (!composeScope2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composeScope2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The three late-initialized fields are checked before use. An unset one throws
                // UninitializedPropertyAccessException naming the property, rather than passing
                // null into the screen.
                SplashView splashView = activity.splashView;
                if (splashView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("welcome");
                    throw null;
                }
                ImageView imageView = activity.ivLogo;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
                    throw null;
                }
                // infoText may be null and is passed to the screen unchecked.
                String infoText = (String) activity.nullableState.getValue();
                SmileRatingState smileRatingState = activity.smileRating;
                if (smileRatingState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smileRating");
                    throw null;
                }
                // Each callback is remembered: a new AppInfoAction is built only when the activity
                // instance has changed or the slot is still empty, so recompositions hand
                // AppInfoScreen the same callback objects. The remember blocks read slots in call
                // order, so adding, removing or reordering one shifts every later slot.
                boolean changed1 = composeScope2.changed(activity);
                Object backSlot = composeScope2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed1 || backSlot == empty) {
                    // The callbacks differ only in the number given to AppInfoAction: 8 here for
                    // onBack, then 0 to 5 for the next six screen parameters, and 6 and 7 for the
                    // dialog.
                    backSlot = new AppInfoAction(activity, 8);
                    composeScope2.updateRememberedValue(backSlot);
                }
                Function0 onBack = (Function0) backSlot;
                boolean changed2 = composeScope2.changed(activity);
                Object logoSlot = composeScope2.rememberedValue();
                if (changed2 || logoSlot == empty) {
                    logoSlot = new AppInfoAction(activity, 0);
                    composeScope2.updateRememberedValue(logoSlot);
                }
                Function0 onLogo = (Function0) logoSlot;
                boolean changed3 = composeScope2.changed(activity);
                Object copyrightSlot = composeScope2.rememberedValue();
                if (changed3 || copyrightSlot == empty) {
                    copyrightSlot = new AppInfoAction(activity, 1);
                    composeScope2.updateRememberedValue(copyrightSlot);
                }
                Function0 onCopyright = (Function0) copyrightSlot;
                boolean changed4 = composeScope2.changed(activity);
                Object shareSlot = composeScope2.rememberedValue();
                if (changed4 || shareSlot == empty) {
                    shareSlot = new AppInfoAction(activity, 2);
                    composeScope2.updateRememberedValue(shareSlot);
                }
                Function0 onShare = (Function0) shareSlot;
                boolean changed5 = composeScope2.changed(activity);
                Object rateSlot = composeScope2.rememberedValue();
                if (changed5 || rateSlot == empty) {
                    rateSlot = new AppInfoAction(activity, 3);
                    composeScope2.updateRememberedValue(rateSlot);
                }
                Function0 onRate = (Function0) rateSlot;
                boolean changed6 = composeScope2.changed(activity);
                Object feedbackSlot = composeScope2.rememberedValue();
                if (changed6 || feedbackSlot == empty) {
                    feedbackSlot = new AppInfoAction(activity, 4);
                    composeScope2.updateRememberedValue(feedbackSlot);
                }
                Function0 onFeedback = (Function0) feedbackSlot;
                boolean changed7 = composeScope2.changed(activity);
                Object infoSlot = composeScope2.rememberedValue();
                if (changed7 || infoSlot == empty) {
                    infoSlot = new AppInfoAction(activity, 5);
                    composeScope2.updateRememberedValue(infoSlot);
                }
                AppInfoScreenKt.AppInfoScreen(splashView, imageView, infoText, smileRatingState, this.title, onBack, onLogo, onCopyright, onShare, onRate, onFeedback, (Function0) infoSlot, composeScope2, 196608, 0);
                // The dialog branch and the empty branch open replace groups with different keys.
                // This way the dialog's two remembered callbacks keep their own slots and are
                // dropped when flagState turns false. Both branches are closed by the single
                // endReplaceGroup below.
                if ((Boolean) activity.flagState.getValue()) {
                    composeScope2.startReplaceGroup(-457291896);
                    boolean changed8 = composeScope2.changed(activity);
                    Object confirmSlot = composeScope2.rememberedValue();
                    if (changed8 || confirmSlot == empty) {
                        confirmSlot = new AppInfoAction(activity, 6);
                        composeScope2.updateRememberedValue(confirmSlot);
                    }
                    Function0 onConfirm = (Function0) confirmSlot;
                    boolean changed9 = composeScope2.changed(activity);
                    Object dismissSlot = composeScope2.rememberedValue();
                    if (changed9 || dismissSlot == empty) {
                        dismissSlot = new AppInfoAction(activity, 7);
                        composeScope2.updateRememberedValue(dismissSlot);
                    }
                    AppInfoScreenKt.AppInfoDialog(onConfirm, (Function0) dismissSlot, composeScope2, 0);
                } else {
                    composeScope2.startReplaceGroup(-462352708);
                }
                composeScope2.endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
