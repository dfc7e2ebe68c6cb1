package unnamed

/**
 * Performs a fling with the given velocity using this handler's animator.
 *
 * @param velocity The initial velocity of the fling.
 */
internal suspend fun FlingHandler.flingWithVelocity(velocity: Long) {
    val animator: ScrollAnimatable = this.animator
    // The fling runs on this handler's animator with the given velocity.
    animator.fling(velocity, false)
}
