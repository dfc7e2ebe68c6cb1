/*
 * Runnable that forwards one DRM event to a listener, with kind choosing the callback: 0 calls
 * onDrmEvent and anything else calls onDrmKeysEvent. Each receives the dispatcher's window index
 * and period id, read when run executes.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final DrmEventDispatcher args;
    public final DrmEventListener target;

    public DispatchRunnable(DrmEventDispatcher args, DrmEventListener target, int kind) {
        this.kind = kind;
        this.args = args;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DrmEventListener target = this.target;
        DrmEventDispatcher args = this.args;
        switch (i) {
            case 0:
                target.onDrmEvent(args.windowIndex, args.periodId);
                return;
            default:
                target.onDrmKeysEvent(args.windowIndex, args.periodId);
        }
    }
}
