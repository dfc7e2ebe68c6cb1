package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The Compose shapes the app's Java composables build (a thin forwarder to foundation's shapes). */
object Shapes {
    /** A rounded rectangle with corners of radius dp. */
    @JvmStatic
    fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
