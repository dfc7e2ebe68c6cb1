/*
 * Animates the held alpha to 1 when visible and to 0 otherwise, then runs the finish callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AlphaAnimator(
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animation: AnimationSpec<Float>,
    private val onAnimationFinish: () -> Unit
) {
    /**
     * The callback runs only after animateTo returns, so an interrupted animation skips it.
     */
    suspend fun run() = alpha.animateTo(if (visible) 1f else 0f, animation).run { onAnimationFinish() }
}
