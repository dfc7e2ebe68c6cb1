package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Scroll coroutine */
class ScrollFlingCoroutine(
    private val behavior: SwipeFlingBehavior,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Receives velocities while the scope is active and runs a fling animation for each.
     * When done, clears the scroll state.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                // Suspends until a velocity arrives. Cancellation while waiting leaves the loop
                // through finally.
                val velocity = behavior.velocityChannel.receive()
                val flingAnimator = behavior.flingAnimator
                val threshold = behavior.density.b0(6f)
                val redundancy = behavior.density.b0(1f)
                behavior.animateFling(flingAnimator, velocity, threshold, redundancy)
            }
        } finally {
            // Runs on cancellation or failure as well, so scroll state never outlives this loop.
            behavior.scrollState = null
        }
    }
}
