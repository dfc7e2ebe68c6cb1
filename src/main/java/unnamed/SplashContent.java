/*
 * Adapts the splash screen to the (Composer, Int) function shape that Compose content takes. Each
 * call either skips, when the composer allows it and nothing changed, or composes SplashScreen for
 * the held activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of SplashActivity: draws SplashScreen for the activity. */
public final class SplashContent implements Function2<Composer, Integer, Unit> {
    public final SplashActivity activity;
    public final int kind;

    public SplashContent(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skip when nothing changed and the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SplashScreenKt.SplashScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
