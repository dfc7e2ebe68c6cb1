/*
 * Function1 that shows strings from home's event flow as short toasts; only kind 1 reacts.
 */
package unnamed;

import android.widget.Toast;

import com.telnovan.huangmei.ui.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Home's handlers; kind 1 takes the events of the base's event flow: a text is shown as a toast. */
public final class HomeEventHandler implements Function1<Object, Unit> {
    public final int kind;
    public final HomeActivity activity;

    public HomeEventHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object event) {
        // Other kinds, non-string events and empty strings do nothing, and the handler always
        // returns Unit.
        if (kind == 1 && event instanceof String && !((String) event).isEmpty()) {
            Toast.makeText(activity, (String) event, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
