/*
 * Adapts OperaActivity to a Compose content lambda. Each call either skips its group or draws
 * OperaScreen for the held activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.opera.OperaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of OperaActivity: draws OperaScreen for the activity. */
public final class OperaComposeContent implements Function2<Composer, Integer, Unit> {
    public final OperaActivity activity;
    public final int kind;

    public OperaComposeContent(OperaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low change bits equal to 2 mean the caller saw no change. When skipping is also allowed,
        // the earlier output stays and OperaScreen is not called again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OperaScreenKt.OperaScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
