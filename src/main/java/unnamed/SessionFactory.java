/*
 * Closeable factory whose create takes an enabled flag, a block and a continuation.
 */
package unnamed;

public interface SessionFactory extends AutoCloseable {

    Object create(boolean enabled, b62 block, SuspendContinuation continuation);
}
