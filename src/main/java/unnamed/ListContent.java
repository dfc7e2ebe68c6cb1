/*
 * A composable lambda object that draws AccListScreen for activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.acc.AccListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The accompaniment list's content: draws AccListScreen from the activity's states. */
public final class ListContent implements Function2<Composer, Integer, Unit> {
    public final AccListActivity activity;
    public final int id;

    public ListContent(AccListActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // Bits 0 and 1 of changed carry the parameter state. A value of 2 means unchanged, so the
        // composer may skip and keep its previous output; any other value, or the force bit 1,
        // makes it run.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AccListScreenKt.AccListScreen(activity, composer, 0);
        return Unit.INSTANCE;
    }
}
