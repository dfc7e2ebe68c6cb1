/*
 * Composable title bar that Java calls through the TopBars class. It is a fixed 56dp row with a
 * white back icon, a one-line title that takes the free width, and optional trailing actions.
 */
@file:JvmName("TopBars")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R

/**
 * The app's title bar: back button, one-line white title, actions at the end; background the
 * primary colour unless a colour is given (0 = default).
 */
@Composable
fun topBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier? = null,
    backgroundColor: Long = 0L,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // 0 selects the colorPrimary resource. Any other value is read as Color's packed ULong form,
    // so callers pass Color.value rather than an ARGB int, and 0 can never pick a colour of its
    // own.
    val background = if (backgroundColor == 0L) colorResource(R.color.colorPrimary) else Color(backgroundColor.toULong())
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().background(background).height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(title, color = Color.White, fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
        // With no actions, a zero-size Spacer fills the slot, and the weighted title then reaches
        // the end of the row.
        if (actions != null) actions() else Spacer(Modifier)
    }
}
