/*
 * A Function0 whose mode selects what to read or do on a LayoutTracker. Mode 0 calls update and
 * returns Unit, mode 1 boxes the tracker's offset, and every other mode boxes the root position of
 * the local origin of its current coordinates.
 */
package unnamed;

public final class PlayerStateAction implements Function0 {
    public final int mode;
    public final LayoutTracker owner;

    public PlayerStateAction(LayoutTracker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.update();
                return Unit.INSTANCE;
            case 1:
                long offset = this.owner.offset;
                return new LongBox(offset);
            default:
                LayoutCoords value = (LayoutCoords) this.owner.coordinates.getValue();
                // With no coordinates yet, a fixed long constant is boxed in place of a position.
                long position = value != null ? value.localToRoot(0L) : 9205357640488583168L;
                return new LongBox(position);
        }
    }
}
