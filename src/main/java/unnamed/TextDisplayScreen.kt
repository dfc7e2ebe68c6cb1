/*
 * Shows a block of text full-screen on white, with a back button that finishes the activity.
 * textContent packs the text, size and activity into the composable lambda the activity sets as
 * its content, and that lambda calls TextDisplayScreen. The text scrolls vertically, and a long
 * press on it copies it through TextDisplayActivity.copyToClipboard.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnovan.huangmei.ui.common.TextDisplayActivity

/** The content TextDisplayActivity sets: the text at the given size, copied on a long press. */
fun textContent(text: String, fontSize: Int, activity: TextDisplayActivity): @Composable () -> Unit = {
    TextDisplayScreen(text, fontSize, activity)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextDisplayScreen(text: String, fontSize: Int, activity: TextDisplayActivity) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        IconButton(onClick = { activity.finish() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        Text(
            text = text,
            fontSize = fontSize.sp,
            lineHeight = (fontSize * 1.6f).sp,
            color = Color(0xFF333333),
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .combinedClickable(onClick = {}, onLongClick = { TextDisplayActivity.copyToClipboard(activity, text) })
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
