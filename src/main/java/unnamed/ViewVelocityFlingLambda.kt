/*
 * Animates velocity from 0 up to the given value when not consumed, otherwise back down to 0.
 */
package unnamed

suspend fun viewVelocityFlingLambda(consumed: Boolean, fling: ViewVelocityFling, viewVelocity: Long) {
    if (!consumed) {
        fling.velocityAnimatable.animate(0L, viewVelocity)
    } else {
        fling.velocityAnimatable.animate(viewVelocity, 0L)
    }
}
