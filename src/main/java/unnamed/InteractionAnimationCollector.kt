/*
 * Collects every interaction from the source into a CollectorScope built with an empty press list,
 * the value 1, this scope and the scale controller; collect suspends until the flow ends or the
 * scope is cancelled.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.interactionAnimationCollector(
    interactionSource: InteractionSource,
    animatable: ScaleController
) {
    val press = ArrayList<PressInteraction.Press>()
    val interactions = interactionSource.interactions
    val animationCollector = CollectorScope(press, 1, this, animatable)

    interactions.collect(animationCollector)
}
