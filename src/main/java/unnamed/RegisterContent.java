/*
 * Compose content lambda object installed as the activity's screen body. Each run either skips or
 * draws RegisterScreen for the held activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.user.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of RegisterActivity: draws RegisterScreen for the activity. */
public final class RegisterContent implements Function2<Composer, Integer, Unit> {
    public final RegisterActivity activity;
    public final int kind;

    public RegisterContent(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low bits of changed equal to 2 mean no input changed. If the composer also allows
        // skipping, the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RegisterScreenKt.RegisterScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
