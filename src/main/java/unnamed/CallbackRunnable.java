/*
 * Defers one of two actions to run(), chosen by the constructor used. The list constructor sets
 * mode 0 and notifies every callback in a private copy of the list. The target constructor sets
 * mode 1 and passes state to the target's applyState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final int state;
    public final Object target;

    public CallbackRunnable(int state, PagerChildHost target) {
        mode = 1;
        this.state = state;
        this.target = target;
    }

    public CallbackRunnable(List initCallbacks, int state, Throwable error) {
        this.mode = 0;
        Requirements.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        // Because the list is copied, later changes to the caller's list do not change which
        // callbacks run.
        this.target = new ArrayList(initCallbacks);
        this.state = state;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                ((ViewPagerChild) target).applyState(state);
                break;
            case 0:
                ArrayList initCallbacks = (ArrayList) target;
                int x = state;
                int y = initCallbacks.size();
                // State 1 calls onError on each callback; any other state, such as 0, calls
                // onReady.
                if (x != 1) {
                    for (int i = 0; i < y; i++) {
                        ActionBase callback = (ActionBase) initCallbacks.get(i);
                        callback.onReady();
                    }
                } else {
                    for (int i = 0; i < y; i++) {
                        ActionBase callback = (ActionBase) initCallbacks.get(i);
                        callback.onError();
                    }
                }
                break;
        }
    }
}
