/*
 * Runs a fling along the flinger's orientation and writes the unspent velocity back into the
 * matching component of result.
 */
package unnamed

// Flings along the scroll axis and stores the velocity left over in [result]
private class AnimateScrollOffset(private val flinger: FlingAnimator, var result: VelocityValue, private val available: VelocityValue) {

    suspend operator fun invoke(scope: ScrollScope) {
        val flingScope = FlingScrollScope(flinger, scope)
        val start = result
        // Only the component on the fling axis is used, and reverseIfNeeded is applied both to it
        // and to the leftover, so both go through the same conversion.
        val velocity = flinger.reverseIfNeeded(if (flinger.orientation == Orientation.Horizontal) available.x else available.y)
        val remaining = flinger.reverseIfNeeded(flinger.flingBehavior.performFling(flingScope, velocity))
        // The component off the fling axis keeps its value from before the fling.
        result = if (flinger.orientation == Orientation.Horizontal) {
            start.copy(x = remaining)
        } else {
            start.copy(y = remaining)
        }
    }
}
