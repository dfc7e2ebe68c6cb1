package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.user.AppInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body for the app info screen; variant 0 is the outer wrapper and any other variant
 * renders the screen content.
 */
public final class AppInfoContent implements Function2 {
    public final int variant;
    public final AppInfoActivity activity;
    public final String title;

    public AppInfoContent(AppInfoActivity activity, String title, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppInfoActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the change flags forces execution; otherwise the body runs unless the
                // low two bits equal 2, meaning nothing changed and recomposition can be skipped.
                if (composeScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Builds the content lambda as variant 1 so the same class renders the inner
                    // screen.
                    AppInfoScreenKt.AppInfoTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1835154810, true, new AppInfoContent(activity, this.title, 1), composeScope, 54), composeScope, 6);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composeScope2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same skip rule as the wrapper: low bits equal to 2 with bit 0 clear lets the
                // group be skipped.
                if (!composeScope2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composeScope2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // These late-initialised views must be set before the first composition, or the
                // uninitialized-property error is thrown.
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
                String infoText = (String) activity.nullableState.getValue();
                SmileRatingState smileRatingState = activity.smileRating;
                if (smileRatingState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smileRating");
                    throw null;
                }
                // Each callback is remembered and rebuilt only when the activity instance changes
                // or the slot is still empty. The remembered slots are read in a fixed order, so
                // adding, removing or reordering them shifts every later slot.
                boolean changed1 = composeScope2.changed(activity);
                Object objO = composeScope2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed1 || objO == empty) {
                    objO = new AppInfoAction(activity, 8);
                    composeScope2.updateRememberedValue(objO);
                }
                Function0 function0 = (Function0) objO;
                boolean changed2 = composeScope2.changed(activity);
                Object objO2 = composeScope2.rememberedValue();
                if (changed2 || objO2 == empty) {
                    objO2 = new AppInfoAction(activity, 0);
                    composeScope2.updateRememberedValue(objO2);
                }
                Function0 function02 = (Function0) objO2;
                boolean changed3 = composeScope2.changed(activity);
                Object objO3 = composeScope2.rememberedValue();
                if (changed3 || objO3 == empty) {
                    objO3 = new AppInfoAction(activity, 1);
                    composeScope2.updateRememberedValue(objO3);
                }
                Function0 function03 = (Function0) objO3;
                boolean changed4 = composeScope2.changed(activity);
                Object objO4 = composeScope2.rememberedValue();
                if (changed4 || objO4 == empty) {
                    objO4 = new AppInfoAction(activity, 2);
                    composeScope2.updateRememberedValue(objO4);
                }
                Function0 function04 = (Function0) objO4;
                boolean changed5 = composeScope2.changed(activity);
                Object objO5 = composeScope2.rememberedValue();
                if (changed5 || objO5 == empty) {
                    objO5 = new AppInfoAction(activity, 3);
                    composeScope2.updateRememberedValue(objO5);
                }
                Function0 function05 = (Function0) objO5;
                boolean changed6 = composeScope2.changed(activity);
                Object objO6 = composeScope2.rememberedValue();
                if (changed6 || objO6 == empty) {
                    objO6 = new AppInfoAction(activity, 4);
                    composeScope2.updateRememberedValue(objO6);
                }
                Function0 function06 = (Function0) objO6;
                boolean changed7 = composeScope2.changed(activity);
                Object objO7 = composeScope2.rememberedValue();
                if (changed7 || objO7 == empty) {
                    objO7 = new AppInfoAction(activity, 5);
                    composeScope2.updateRememberedValue(objO7);
                }
                // Receives the seven remembered actions in the slot order above, numbered 8, then
                // 0 to 5.
                AppInfoScreenKt.AppInfoScreen(splashView, imageView, infoText, smileRatingState, this.title, function0, function02, function03, function04, function05, function06, (Function0) objO7, composeScope2, 196608, 0);
                // The two branches open replace groups with different keys so the dialog's slots
                // are kept apart from the no-dialog case. Both branches are closed by the single
                // endGroup below.
                if ((Boolean) activity.flagState.getValue()) {
                    composeScope2.startReplaceGroup(-457291896);
                    boolean changed8 = composeScope2.changed(activity);
                    Object objO8 = composeScope2.rememberedValue();
                    if (changed8 || objO8 == empty) {
                        objO8 = new AppInfoAction(activity, 6);
                        composeScope2.updateRememberedValue(objO8);
                    }
                    Function0 function07 = (Function0) objO8;
                    boolean changed9 = composeScope2.changed(activity);
                    Object objO9 = composeScope2.rememberedValue();
                    if (changed9 || objO9 == empty) {
                        objO9 = new AppInfoAction(activity, 7);
                        composeScope2.updateRememberedValue(objO9);
                    }
                    AppInfoScreenKt.AppInfoDialog(function07, (Function0) objO9, composeScope2, 0);
                } else {
                    composeScope2.startReplaceGroup(-462352708);
                }
                composeScope2.endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
