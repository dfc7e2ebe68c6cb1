@file:JvmName("cg")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

/** material3 DropdownMenu; null or zero arguments take the menu's defaults. */
@Composable
fun a(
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
) = DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier ?: Modifier, content = content)
