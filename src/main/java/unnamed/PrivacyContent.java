/*
 * Compose content lambda for PrivacyDialogActivity that draws PrivacyDialog for the held activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.PrivacyDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of PrivacyDialogActivity: draws PrivacyDialog for the activity. */
public final class PrivacyContent implements Function2<Composer, Integer, Unit> {
    public final PrivacyDialogActivity activity;
    public final int kind;

    public PrivacyContent(PrivacyDialogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed are 2 and the composer is skipping, nothing this group
        // reads has changed, so its previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PrivacyScreenKt.PrivacyDialog(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
