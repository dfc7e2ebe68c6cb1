/*
 * Compose content lambda for PswActivity. It draws PswScreen with the activity's modeFlag as the
 * setting mode. It also passes a PinConfirmListener that it keeps in the composer's remembered
 * slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.user.PswActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of PswActivity: draws PswScreen, whose button hands the PIN to PinConfirmListener. */
public final class PswContent implements Function2<Composer, Integer, Unit> {
    public final PswActivity activity;
    public final int kind;

    public PswContent(PswActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new activity instance, or an empty slot on first composition, creates a fresh
            // listener; otherwise the same one is reused, so PswScreen's argument stays stable
            // across recompositions.
            boolean invalid = composer.changed(activity);
            Object listener = composer.rememberedValue();
            if (invalid || listener == Composer.Companion.getEmpty()) {
                listener = new PinConfirmListener(activity);
                composer.updateRememberedValue(listener);
            }
            PswScreenKt.PswScreen(activity.modeFlag, (PinConfirmListener) listener, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
