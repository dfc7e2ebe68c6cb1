/*
 * Holds a suspend invoke that takes a FloatTransform and does nothing.
 */
package unnamed

public class EmptySuspendAction {
    public suspend fun invoke(transform: FloatTransform) { }
}
