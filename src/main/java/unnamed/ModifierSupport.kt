package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** Drawing modifiers the app's Java composables use (a thin forwarder to foundation's background). */
object ModifierSupport {
    /** Fills the modifier's bounds with the brush. */
    @JvmStatic
    fun drawBrush(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
