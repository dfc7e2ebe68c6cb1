/*
 * A no-argument callback bound to a CachedOperasActivity, where kind picks the action: 0 finishes
 * the activity, and any other value clears selectedOpera by setting it to null. It always returns
 * Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.opera.CachedOperasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CachedOperasAction implements Function0 {
    public final int kind;
    public final CachedOperasActivity activity;

    public CachedOperasAction(CachedOperasActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int flag = kind;
        Unit unit = Unit.INSTANCE;
        CachedOperasActivity activity = this.activity;
        // Cases 1 and default do the same thing, so any kind other than 0 clears the selection.
        switch (flag) {
            case 0: {
                activity.finish();
                return unit;
            }
            case 1: {
                activity.selectedOpera.setValue(null);
                return unit;
            }
            default: {
                activity.selectedOpera.setValue(null);
                return unit;
            }
        }
    }
}
