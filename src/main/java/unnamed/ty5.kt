/*
 * Animates the bound element's alpha to the target value using the given spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

private suspend fun AnimatedElementBound.animateTo(targetAlpha: Float, incomingAnimationSpec: AnimationSpec<Float>) {
    alpha.animateTo(targetAlpha, incomingAnimationSpec)
}
