@file:JvmName("ClickableModifiers")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Modifier.clickable(enabled, onClickLabel, role, onClick) with the defaults mask (1 enabled, 2 label, 4 role). */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = onClickLabel,
        role = null,
        onClick = onClick,
    )

/** Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick), the other arguments at their defaults. */
@OptIn(ExperimentalFoundationApi::class)
fun combinedClickable(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit, mask: Int): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
