/*
 * Carries a PendingIntent that can be applied to an ActionContext or sent to a RemoteSink with
 * flags chosen by the caller.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class PendingIntentUpdater implements ReceiverAction, RemoteCallback {

    public final PendingIntent pendingIntent;

    /**
     * The flags argument is accepted but not kept.
     */
    public PendingIntentUpdater(final int flags, final PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void apply(final ActionContext action) {
        // Work happens only for an active context whose pendingIntent differs by Objects.equals,
        // so applying the same intent again changes nothing.
        if (action.isActive()) {
            if (!Objects.equals(action.pendingIntent, pendingIntent)) {
                action.pendingIntent = pendingIntent;
                final var handlerSession = action.session;
                // The session and its callbacks must be non-null, since getClass throws
                // NullPointerException otherwise.
                handlerSession.getClass();
                // Assertions.check requires the caller to run on the looper of the session's
                // handler.
                Assertions.check(Looper.myLooper() == handlerSession.handler.getLooper());
                final var callbacks = handlerSession.callbacks;
                callbacks.getClass();
            }
        }
    }

    @Override
    public void sendTo(final RemoteSink sink, final int flags) throws RemoteException {
        sink.sendPendingIntent(flags, pendingIntent);
    }

    public PendingIntentUpdater(final PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
