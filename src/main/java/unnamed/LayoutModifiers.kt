@file:JvmName("LayoutModifiers")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Forwards Java callers' paddingXY(modifier, horizontal, vertical) to Modifier.padding (dp). */
fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** A boxed IntOffset from its packed value (x in the high 32 bits, y in the low). */
fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
