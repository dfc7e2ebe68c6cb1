package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Layout modifiers the app's Java composables use (a thin forwarder to foundation's layout). */
object LayoutUtils {
    /** Sizes the modifier to width by height dp. */
    @JvmStatic
    fun frame(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
