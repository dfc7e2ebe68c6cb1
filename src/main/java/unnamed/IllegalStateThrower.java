/*
 * Static helpers that always throw IllegalStateException, with or without a cause; they never
 * return normally.
 */
package unnamed;

/** Throw helpers that the compiler outlined from the callers. */
public final class IllegalStateThrower {
    private IllegalStateThrower() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
