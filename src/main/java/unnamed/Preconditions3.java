/*
 * Static helpers that always throw with the given message: IllegalStateException from
 * failStateVoid and failState, IllegalArgumentException from failArgument.
 */
package unnamed;

public abstract class Preconditions3 {

    public static final Void failStateVoid(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }
}
