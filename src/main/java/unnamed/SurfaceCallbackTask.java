/*
 * Acts as a session task that sends queue or video-surface commands to a RemoteSession. It also
 * acts as a value consumer that reports a surface to a listener and records it on a command
 * handler. The holder and payload fields are cast per use, so callers must pair kind with matching
 * object types.
 */
package unnamed;

import android.os.RemoteException;
import android.view.Surface;

import java.util.List;

public final class SurfaceCallbackTask implements SessionTask, ValueConsumer {
    public final int kind;
    public final Object holder;
    public final Object surface;
    public final int flags;
    public final int index;

    /**
     * Parameters land in fields other than their names suggest: the first goes to flags,
     * requestCode to index and resultCode to kind.
     */
    public SurfaceCallbackTask(int i, Object owner, Object payload, int requestCode, int resultCode) {
        this.kind = resultCode;
        this.holder = owner;
        this.surface = payload;
        this.flags = i;
        this.index = requestCode;
    }

    @Override
    public void accept(Object value) {
        CommandHandler commandHandler = (CommandHandler) this.holder;
        Surface surface = (Surface) this.surface;
        SurfaceListener listener = (SurfaceListener) value;
        ((HandlerOwner) commandHandler.ownerRef.get()).getClass();
        // The owner reference is dereferenced first, so a cleared reference fails before the
        // listener hears anything. A non-null surface is stored before the listener runs; a null
        // one is reported before the stored info is cleared.
        if (surface != null) {
            SurfaceInfo info = new SurfaceInfo(surface, this.flags, this.index);
            commandHandler.surfaceInfo = info;
            listener.onSurface(info);
        } else {
            listener.onSurface(null);
            commandHandler.surfaceInfo = null;
        }
    }

    @Override
    public void dispatch(RemoteSession session, int i) throws RemoteException {
        switch (this.kind) {
            case 0:
                SessionController owner = (SessionController) this.holder;
                List dropping = (List) this.surface;
                ListBuilder builder = com.google.common.collect.g.builder();
                for (int i3 = 0; i3 < dropping.size(); i3++) {
                    // Each item is serialized with the owner's session version.
                    builder.add(((QueueItem) dropping.get(i3)).serialize(owner.getSessionVersion(), true));
                }
                com.google.common.collect.g items = builder.build();
                ListParcel parcel = new ListParcel(items);
                // Sessions at version 2 or later replace the range from flags to index in a single
                // call.
                if (owner.getSessionVersion() >= 2) {
                    ControllerStub stub = owner.stub;
                    int from = this.flags;
                    int to = this.index;
                    session.replaceItems(stub, i, from, to, parcel);
                    return;
                }
                // older sessions: add the new items, then remove the old range
                session.addItems(owner.stub, i, this.index, parcel);
                session.removeItems(owner.stub, i, this.flags, this.index);
                return;
            default:
                SessionController owner2 = (SessionController) this.holder;
                Surface surface = (Surface) this.surface;
                session.setVideoSurface(owner2.stub, i, surface, this.flags, this.index);
                return;
        }
    }
}
