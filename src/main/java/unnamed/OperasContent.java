/*
 * Adapts OperasActivity to a Compose content lambda that draws OperasScreen unless the caller's
 * change bits let it skip.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.opera.OperasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of OperasActivity: draws OperasScreen for the activity. */
public final class OperasContent implements Function2<Composer, Integer, Unit> {
    public final OperasActivity activity;
    public final int kind;

    public OperasContent(OperasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // With change bits 2 and skipping allowed, the earlier output stays. Otherwise
        // OperasScreen is called with 0 as its own flags, so it checks its inputs itself.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OperasScreenKt.OperasScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
