/*
 * Provides a helper that always throws IllegalStateException carrying the given message.
 */
package unnamed;

public abstract class IllegalStates {

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
