/*
 * When run, delivers one load event to the event listener of the owner's source. Kind 0 reports
 * completion; any other kind reports cancellation. args must hold an Integer first and a
 * MediaPeriodId second, or the casts throw ClassCastException.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask2 implements Runnable
{
    public final MediaLoadData listener;
    public final DataSpec request;
    public final Pair args;
    public final int kind;
    public final EventForwarder owner;

    public DispatchTask2(EventForwarder owner, Pair args, DataSpec request, MediaLoadData listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MediaLoadData listener = this.listener;
        DataSpec request = this.request;
        Pair args = this.args;
        EventForwarder owner = this.owner;
        switch (kind) {
            case 0:
                owner.source.eventListener.onLoadCompleted((Integer) args.first, (MediaPeriodId) args.second, request, listener);
                return;
            default:
                owner.source.eventListener.onLoadCanceled((Integer) args.first, (MediaPeriodId) args.second, request, listener);
                return;
        }
    }
}
