/*
 * Mirrors an interaction stream into a list of interactions still in progress. Presses, drags and
 * focus events are added when they begin and removed when their matching end or cancel arrives.
 * invoke returns only when the stream completes or the coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

class InteractionCollector(
    private val interactionSource: InteractionSource,
    private val interactions: MutableList<Interaction>,
) {
    suspend operator fun invoke() {
        // Ends remove the start object they carry, so an end whose start was never recorded
        // removes nothing. Any other interaction type is ignored.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
                is FocusInteraction.Focus -> interactions.add(interaction)
                is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                else -> return@collect
            }
        }
    }
}
