/*
 * Animates scale to 1.0 when visible or to 0.8 otherwise, using the given spec, and suspends until
 * animateTo returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScaleAnimationRunner(
    private val scale: AnimatableValue<Float, *>,
    private val visible: Boolean,
    private val animation: AnimationSpec<Float>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val targetScale =
            if (visible) 1.0f else 0.8f
        scale.animateTo(targetScale, animation)
    }
}
