/*
 * Animates a stored offset toward the anchor position of a target, starting with the given
 * velocity and the configured animation spec.
 */
package unnamed

import androidx.compose.animation.core.animate
import java.util.concurrent.atomic.AtomicReference

class AnimateToVelocityRunner(
    private val animateTo: AnimateToHolder,
    private val velocity: Float
) {

    suspend fun run(dragScope: Any?, anchors: Any, target: Any?) {
        val anchorMap = anchors as AnchorMap
        val targetPosition = anchorMap.positionOf(target)
        // A NaN position means the target has no anchor, so nothing is animated.
        if (!targetPosition.isNaN()) {
            // A NaN offset, such as one not yet set, is treated as a start of 0.
            val current = animateTo.offsetState.floatValue.let { if (it.isNaN()) 0f else it }
            // last animated value, shared with the listener
            val previousValue = AtomicReference<Float?>(current)
            animate(
                current,
                targetPosition,
                velocity,
                (animateTo.settings.content as ConfigHolder).animationSpec,
                AnimateListener(dragScope, previousValue)
            )
        }
    }
}
