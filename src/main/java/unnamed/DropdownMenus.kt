@file:JvmName("DropdownMenus")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

/** material3 DropdownMenu; null or zero arguments take the menu's defaults. */
@Composable
fun dropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    offset: Long,
    scrollState: ScrollState?,
    properties: PopupProperties?,
    shape: Shape?,
    containerColor: Long,
    tonalElevation: Float,
    content: @Composable ColumnScope.() -> Unit,
) = DropdownMenu(
    expanded = expanded,
    onDismissRequest = onDismissRequest,
    modifier = modifier ?: Modifier,
    offset = DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits((offset and 0xFFFFFFFFL).toInt()))),
    scrollState = scrollState ?: rememberScrollState(),
    properties = properties ?: PopupProperties(focusable = true),
    shape = shape ?: MenuDefaults.shape,
    containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
    tonalElevation = if (tonalElevation == 0f) MenuDefaults.TonalElevation else Dp(tonalElevation),
    content = content,
)
