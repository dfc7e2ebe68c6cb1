/*
 * The Compose body of the cached operas screen: each composition either skips or draws
 * CachedOperasScreen for the captured activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.opera.CachedOperasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of CachedOperasActivity: draws CachedOperasScreen for the activity. */
public final class CachedOperasContent implements Function2<Composer, Integer, Unit> {
    public final CachedOperasActivity activity;
    public final int kind;

    public CachedOperasContent(CachedOperasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The group is skipped only when the caller marks its input unchanged, with 2 in the low
        // bits, and the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CachedOperasScreenKt.CachedOperasScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
