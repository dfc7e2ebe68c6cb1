/*
 * Emits a release for the given press to the interaction source, if there is one.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction

internal suspend fun StatefulInteraction.dispatchPress(it: PressInteraction.Press) {
            source?.emit(
                PressInteraction.Release(it)
            )
        }
