/*
 * Compose content lambda for the history activity: each call either keeps its previous output or
 * draws HistoryScreen with the stored activity and tab list.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.history.ResHistoryActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of ResHistoryActivity: draws HistoryScreen with the activity's tabs. */
public final class HistoryContent implements Function2<Composer, Integer, Unit> {
    public final List tabs;
    public final ResHistoryActivity activity;
    public final int kind;

    public HistoryContent(List tabs, ResHistoryActivity activity, int kind) {
        this.tabs = tabs;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits are 2, the caller reports no changed inputs. Only in that case,
        // and only while the composer can skip, is the group skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HistoryScreenKt.HistoryScreen(activity, tabs, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
