/*
 * Compose content for the drama list activity: invoke either keeps the last output or draws
 * DramasScreen for the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.drama.DramasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of DramasActivity: draws DramasScreen for the activity. */
public final class DramasContentLambda implements Function2<Composer, Integer, Unit> {
    public final DramasActivity activity;
    public final int kind;

    public DramasContentLambda(DramasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low two bits equal to 2 mean nothing forces recomposition, so a skipping composer leaves
        // the group untouched.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DramasScreenKt.DramasScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
