/*
 * One task object serves four callback interfaces, and each interface reads first, second and
 * index as different types. dispatchTo runs an indexed command on a CommandHandler, and
 * writeResults pushes serialized media entries to a remote controller's binder. invoke reports a
 * position discontinuity to a listener, and accept turns a finished future into a result sent back
 * through CommandHandler. Each constructor fills the fields for one of these uses, and calling a
 * different method casts the fields to the wrong types.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionTask implements ControllerTask, BinderTask, ActionListener, ResultConsumer {
    /**
     * kind matters only in writeResults, where 1 replaces a single entry and every other value
     * replaces a list; the two specialised constructors set 0 and 5.
     */
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    @Override
    public final void dispatchTo(ControllerInfo controllerInfo, int i) {
        ((CommandHandler) this.first).runIndexedTask(controllerInfo, i, this.index, (MediaItemLoader) this.second);
    }

    @Override
    public final void writeResults(SessionBinder binder, int i) throws RemoteException {
        int i2 = this.index;
        RemoteController controller = (RemoteController) this.first;
        switch (this.kind) {
            case 1:
                MediaEntry mediaEntry = (MediaEntry) this.second;
                ControllerStub stub = controller.stub;
                // Example: replacing index 3 first inserts the new entry at 4, then removes 3,
                // which shifts the new entry down into position 3.
                if (controller.interfaceVersion() < 2) {
                    // Older interface versions: insert after the index, then remove the old item.
                    binder.addItemAt(stub, i, i2 + 1, mediaEntry.serialize(controller.interfaceVersion(), true));
                    binder.removeItem(stub, i, i2);
                    return;
                } else {
                    binder.replaceItem(stub, i, i2, mediaEntry.serialize(controller.interfaceVersion(), true));
                    return;
                }
            default:
                List<MediaEntry> list = (List) this.second;
                ControllerStub stub2 = controller.stub;
                // Every entry is serialized with the controller's interface version into an
                // immutable list, then wrapped and sent as one replaceItems call starting at
                // index.
                ImmutableListBuilder builder = com.google.common.collect.g.builder();
                for (int i3 = 0; i3 < list.size(); i3++) {
                    MediaEntry entry = list.get(i3);
                    builder.add(entry.serialize(controller.interfaceVersion(), true));
                }
                ParcelList parcelList = new ParcelList(builder.build());
                binder.replaceItems(stub2, i, i2, parcelList);
                return;
        }
    }

    @Override
    public final void invoke(Object o) {
        PlaybackPosition oldPosition = (PlaybackPosition) this.first;
        PlaybackPosition newPosition = (PlaybackPosition) this.second;
        PlayerListener listener = (PlayerListener) o;
        // The same index goes to both callbacks, and onDiscontinuity is called before
        // onPositionChanged.
        listener.onDiscontinuity(this.index);
        listener.onPositionChanged(this.index, oldPosition, newPosition);
    }

    public SessionTask(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public SessionTask(int index, PlaybackPosition first, PlaybackPosition second) {
        this.kind = 0;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        OperationResult result;
        SessionHost sessionHost = (SessionHost) this.first;
        int i = this.index;
        ControllerInfo controllerInfo = (ControllerInfo) this.second;
        Future future = (ResultFuture) obj;
        // Cancellation maps to result code 1. An execution or interruption failure maps to -6 when
        // its cause is an UnsupportedOperationException and to -1 otherwise. sendResult then runs
        // for whichever result was chosen.
        try {
            result = (OperationResult) future.get();
            Checks.checkNotNull(result, "SessionResult must not be null");
        } catch (CancellationException e) {
            Checks.partial("Session operation cancelled", e);
            result = new OperationResult(1);
        } catch (ExecutionException | InterruptedException e2) {
            Throwable e = e2;
            Checks.partial("Session operation failed", e);
            result = new OperationResult(e.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }
        CommandHandler.sendResult(sessionHost, controllerInfo, i, result);
    }

    public SessionTask(SessionHost sessionHost, ControllerInfo controllerInfo, int i) {
        this.kind = 5;
        this.first = sessionHost;
        this.second = controllerInfo;
        this.index = i;
    }
}
