/*
 * Cancellation exception with the fixed message "Anchored drag finished" and no other state.
 */
package unnamed;

public final class AnchoredDragFinishedException extends SilentCancellationException {
    public static final int $stable = 8;

    public AnchoredDragFinishedException() {
        super("Anchored drag finished");
    }
}
