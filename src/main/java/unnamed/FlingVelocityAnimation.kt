/*
 * Passes the stored velocity to the owner's animator through startAnimation, with the flag set to
 * true.
 */
package unnamed

public class FlingVelocityAnimation(
    private val owner: FlingHandler,
    private val velocity: Long
) {
    public suspend fun run() {
        owner.animator.startAnimation(velocity, true)
    }
}
