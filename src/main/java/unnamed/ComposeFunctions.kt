@file:JvmName("ComposeFunctions")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

/** material3 AlertDialog; null slots are left out. */
@Composable
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = confirmButton,
    dismissButton = dismissButton,
    icon = icon,
    title = title,
    text = text,
)
