/*
 * Wraps a context, a ResultHolder and a target in a no-argument callback that calls
 * ActionLauncher.launch with all three and returns VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class DeferredActionCallback implements Callback0 {
    public final int mode;
    public final Object target;
    public final Context context;
    public final ResultHolder action;

    public DeferredActionCallback(Object obj, Context context, ResultHolder resultHolder, int i) {
        this.mode = i;
        this.target = obj;
        this.context = context;
        this.action = resultHolder;
    }

    @Override
    public final Object invoke() {
        VoidResult done = VoidResult.INSTANCE;
        // Both branches make the same call, so mode does not change the outcome: 0 and any other
        // value launch alike.
        switch (this.mode) {
            case 0:
                ActionLauncher.launch(this.context, this.action, this.target);
                return done;
            default:
                ActionLauncher.launch(this.context, this.action, this.target);
                return done;
        }
    }
}
