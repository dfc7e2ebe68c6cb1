/*
 * Compose dialog for a drama's description; the JvmName lets Java call it through
 * ImageComposables.
 */
@file:JvmName("ImageComposables")

package unnamed

import android.text.Html
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnovan.huangmei.data.model.Drama

/** The drama info dialog: "剧情简介" with the drama's description (HTML as text) and "关闭". */
@Composable
fun showDramaInfo(drama: Drama, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text("剧情简介") },
        text = {
            Text(
                Html.fromHtml(drama.desc.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().trim(),
                Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState()),
            )
        },
    )
}
