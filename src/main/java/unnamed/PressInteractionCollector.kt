/*
 * Wraps the held lv4 value with mv4 and emits it to the interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

class PressInteractionCollector(
    private val it: lv4,
    private val interactionSource: MutableInteractionSource
) {
    suspend fun run() = interactionSource.emit(mv4(it))
}
