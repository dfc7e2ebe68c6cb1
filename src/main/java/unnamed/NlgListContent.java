/*
 * The Compose root of NlgListActivity, which draws NlgListScreen for the activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.nlg.NlgListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of NlgListActivity: draws NlgListScreen for the activity. */
public final class NlgListContent implements Function2<Composer, Integer, Unit> {
    public final NlgListActivity activity;
    public final int kind;

    public NlgListContent(NlgListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // group is skipped and the earlier content stays on screen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NlgListScreenKt.NlgListScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
