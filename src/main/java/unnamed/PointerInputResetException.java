/*
 * Cancellation exception that always carries the fixed message "Pointer input was reset".
 */
package unnamed;

public final class PointerInputResetException extends PlatformCancellationException {
    public static final int $stable = 8;

    public PointerInputResetException() {
        super("Pointer input was reset");
    }
}
