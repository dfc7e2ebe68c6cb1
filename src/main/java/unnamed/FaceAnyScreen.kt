/*
 * Lays out the face-any screen straight from the activity's state holders, reading the colours,
 * the loading flag, the saved flag and the merged bitmap on each composition. Every button hands a
 * number to FaceAnyAction, which does the work. The picture itself is the activity's own view,
 * hosted through AndroidView.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity

/**
 * The face-any screen: the template picture (then the merged result) on the template's colour,
 * and the actions (pick a photo, save the result once on Android Q and above, share to WeChat
 * friends or moments).
 */
@Composable
fun FaceAnyScreen(activity: FaceAnyActivity) {
    // Both colours are read as Int values, so any other value type in these holders throws a
    // ClassCastException here.
    val background = Color(activity.backgroundColor.value as Int)
    val primary = Color(activity.primaryColor.value as Int)
    Column(Modifier.fillMaxSize().background(background)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { FaceAnyAction(activity, 2).invoke() }) { Text("返回", color = Color.White) }
            Text("戏曲变装", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // The factory runs when the view is first created, so bigImageView must already be set
            // by then or the !! throws.
            AndroidView(factory = { activity.bigImageView!! }, modifier = Modifier.fillMaxSize())
            if (activity.loadingState.value as Boolean) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = primary)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = { FaceAnyAction(activity, 0).invoke() }) { Text("选择照片", color = Color.White) }
            // The save button appears only once a merged bitmap exists and the device runs API 29
            // or later. On API 28, or with no result yet, the row keeps just the other three
            // buttons.
            if (activity.mergedBitmap != null && Build.VERSION.SDK_INT >= 29) {
                // busyState doubles as the saved flag: once it is true the button reads 已保存 and is
                // disabled.
                val saved = activity.busyState.value as Boolean
                TextButton(onClick = { FaceAnyAction(activity, 3).invoke() }, enabled = !saved) {
                    Text(if (saved) "已保存" else "保存到相册", color = Color.White)
                }
            }
            TextButton(onClick = { FaceAnyAction(activity, 4).invoke() }) { Text("微信好友", color = Color.White) }
            TextButton(onClick = { FaceAnyAction(activity, 5).invoke() }) { Text("朋友圈", color = Color.White) }
        }
    }
}
