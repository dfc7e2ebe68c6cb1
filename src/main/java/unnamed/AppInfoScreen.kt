/*
 * Draws the about screen in Compose around Android views the activity owns. The splash view fills
 * the background, and the logo and smile-rating views are embedded with AndroidView. Every action
 * arrives as a Function0 callback, so the activity decides what each tap does, and the logo
 * callback also runs once on entry. AppInfoDialog is a separate confirm dialog; its caller pairs
 * the two callbacks with copying and closing.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinolio.yue.R

/** The app info screen's theme wrapper. */
@Composable
fun AppInfoTheme(content: @Composable () -> Unit) {
    // Uses the MaterialTheme default colors, typography and shapes.
    MaterialTheme(content = content)
}

/**
 * About: the scrolling splash picture behind, the logo (a tap shows [infoText], the build
 * details), the app name, the smile rating, the rows and the filing number [title] at the bottom.
 */
@Composable
fun AppInfoScreen(
    splash: SplashView,
    logo: ImageView,
    infoText: String?,
    rating: SmileRatingState,
    title: String,
    onBack: kotlin.jvm.functions.Function0<*>,
    onLogo: kotlin.jvm.functions.Function0<*>,
    onCopyright: kotlin.jvm.functions.Function0<*>,
    onShare: kotlin.jvm.functions.Function0<*>,
    onRate: kotlin.jvm.functions.Function0<*>,
    onFeedback: kotlin.jvm.functions.Function0<*>,
    onInfo: kotlin.jvm.functions.Function0<*>,
) {
    // Keyed on Unit, the effect runs onLogo once when the screen enters composition, not on
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { onLogo.invoke() }
    Box(Modifier.fillMaxSize()) {
        // The factory returns the existing splash view rather than making one, so the activity's
        // own instance is the one placed on screen.
        AndroidView(factory = { splash }, modifier = Modifier.fillMaxSize())
        // A white layer with alpha 0xCC over the splash keeps the text readable, and the column
        // scrolls when the rows do not fit.
        Column(
            Modifier.fillMaxSize().background(Color(0xCCFFFFFF)).verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = { onBack.invoke() }) { Text("返回") }
            }
            // The logo is the activity's ImageView, shown at a fixed 96dp square.
            AndroidView(factory = { logo }, modifier = Modifier.size(96.dp))
            Text(stringResource(R.string.app_name), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // The build details appear only while infoText is non-null.
            if (infoText != null) {
                Text(infoText, fontSize = 12.sp, color = Color.DarkGray)
            }
            // The rating view takes the full width at a fixed 110dp height.
            AndroidView(factory = { rating }, modifier = Modifier.fillMaxWidth().height(110.dp))
            AppInfoRow("去评分", onRate)
            AppInfoRow("意见反馈", onFeedback)
            AppInfoRow("分享给好友", onShare)
            AppInfoRow("版权声明", onCopyright)
            AppInfoRow("应用信息", onInfo)
            // An empty title hides the bottom line entirely.
            if (title.isNotEmpty()) {
                Text(title, fontSize = 12.sp, color = Color.Gray)
            }
        }
    }
}

@Composable
private fun AppInfoRow(text: String, onClick: kotlin.jvm.functions.Function0<*>) {
    // clickable comes before padding in the chain, so the whole padded, full-width row takes the
    // tap, not just the text.
    Text(
        text,
        fontSize = 15.sp,
        modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 10.dp),
    )
}

/** Asks whether to copy the build details shown by the logo. */
@Composable
fun AppInfoDialog(onConfirm: kotlin.jvm.functions.Function0<*>, onDismiss: kotlin.jvm.functions.Function0<*>) {
    // A tap outside the dialog or the back key fires onDismissRequest, which calls the same
    // onDismiss as the close button.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("复制") } },
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("关闭") } },
        title = { Text("应用信息") },
        text = { Text("复制版本、渠道和设备信息，便于反馈问题") },
    )
}
