/*
 * A snapshot for reads only: modifying a state object throws IllegalStateException, and f()
 * reports true. It keeps a read observer and the snapshot it was opened from. The constructor
 * calls previous.k(), and c() later calls previous.l() once.
 */
package unnamed;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public final Snapshot previous;

    @Override
    public final Function1 i() {
        return null;
    }

    @Override
    public final Function1 e() {
        return readObserver;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final void l() {
        MapUtils.c0();
        throw null;
    }

    @Override
    public final void m() {
    }

    @Override
    public final void k() {
        MapUtils.c0();
        throw null;
    }

    @Override
    public final Snapshot u(Function1 readObserver) {
        // A nested snapshot reuses this one's b and a and merges the new read observer with the
        // current one via SnapshotRegistry.i. It keeps the same previous, so its constructor calls
        // previous.k() again.
        return new ReadOnlySnapshot(this.b, this.a,
                SnapshotRegistry.i(readObserver, this.readObserver, true), this.previous);
    }

    @Override
    public final void n(StateObject state) {
       throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    public ReadOnlySnapshot(long j, SnapshotIdSet invalid, Function1 function1, Snapshot previous) {
        super(j, invalid);
        this.readObserver = function1;
        this.previous = previous;
        previous.k();
    }

    @Override
    public final void c() {
        Snapshot parent = this.previous;
        // Field c guards the body, so a second call does nothing. o() runs while the
        // SnapshotRegistry.c lock is held.
        if (!this.c) {
            if (this.b != parent.g()) {
                a();
            }
            parent.l();
            this.c = true;
            synchronized (SnapshotRegistry.c) {
                o();
            }
        }
    }
}
