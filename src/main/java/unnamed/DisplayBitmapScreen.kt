/*
 * Shows the bitmap from BitmapHolder full screen with a close button and, where allowed, a save
 * button whose label and enabled state follow activity.saved.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.telnovan.huangmei.ui.image.DisplayBitmapActivity

/**
 * A made picture on black, a close button, and (Android Q and above) a button that saves it to
 * the gallery once.
 */
@Composable
fun DisplayBitmapScreen(activity: DisplayBitmapActivity) {
    // Read once per composition; when it is null the screen shows only the close button on black.
    val bitmap = BitmapHolder.bitmap
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (bitmap != null) {
            // Fit scales the whole picture into the screen and keeps its aspect ratio, so black
            // bars fill the rest.
            Image(bitmap.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
        }
        // finishAfterTransition lets an entry transition play back in reverse before the activity
        // closes.
        IconButton(onClick = { activity.finishAfterTransition() }, modifier = Modifier.statusBarsPadding().padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "close", tint = Color.White)
        }
        // The save button needs both a picture and API level 29; below that level it is not drawn
        // at all.
        if (bitmap != null && Build.VERSION.SDK_INT >= 29) {
            val saved = activity.saved.value
            // Each click builds a fresh DownloadBitmapAction for the activity; enabled = !saved
            // stops a second save once saved is true.
            Button(
                onClick = { DownloadBitmapAction(activity).invoke() },
                enabled = !saved,
                modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(24.dp),
            ) {
                Text(if (saved) "\u5df2\u4fdd\u5b58" else "\u4fdd\u5b58\u5230\u76f8\u518c")
            }
        }
    }
}
