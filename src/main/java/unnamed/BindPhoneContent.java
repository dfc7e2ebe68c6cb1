/*
 * Serves as the composable body set on BindPhoneActivity, drawing BindPhoneScreen for the stored
 * activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.user.BindPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of BindPhoneActivity: draws BindPhoneScreen for the activity. */
public final class BindPhoneContent implements Function2<Composer, Integer, Unit> {
    public final BindPhoneActivity activity;
    public final int kind;

    public BindPhoneContent(BindPhoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed being 2 mean the inputs are unchanged, so while the composer
        // may skip, the whole body is skipped. Otherwise the screen is drawn with changed 0.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BindPhoneScreenKt.BindPhoneScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
