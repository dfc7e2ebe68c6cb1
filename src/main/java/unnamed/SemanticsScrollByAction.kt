/*
 * Runs a spring animation from zero to the offset converted to a float, starting at zero velocity,
 * and hands each frame to a callback built with the scroll scope.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring

class SemanticsScrollByAction(
    private val scrollLogic: FlingAnimator,
    private val offset: Long,
    private val previousValue: ScrollPosition
) {
    suspend operator fun invoke(scrollScope: ScrollScope) {
        val targetValue = scrollLogic.toFloat(offset)
        animate(
            0.0f,
            targetValue,
            0.0f,
            spring(),
            ComposeLambda(previousValue, 16, scrollLogic, scrollScope)
        )
    }
}
