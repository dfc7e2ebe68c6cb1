package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Share sheet at the bottom of a dimmed screen: WeChat friend and moments when WeChat is
 * installed, the system share sheet for a link otherwise, and cancel.
 */
@Composable
fun SharePendingScreen(
    wxInstalled: Boolean,
    hasUrl: Boolean,
    title: String,
    onFriend: kotlin.jvm.functions.Function0<*>,
    onMoment: kotlin.jvm.functions.Function0<*>,
    onOthers: kotlin.jvm.functions.Function0<*>,
    onCancel: kotlin.jvm.functions.Function0<*>,
) {
    Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("分享到", fontSize = 16.sp)
            if (title.isNotEmpty()) {
                Text(title, fontSize = 13.sp, color = Color.Gray, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (wxInstalled) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Button(onClick = { onFriend.invoke() }) { Text("微信好友") }
                    Button(onClick = { onMoment.invoke() }) { Text("朋友圈") }
                }
            } else {
                Text("未安装微信", fontSize = 13.sp, color = Color.Gray)
                if (hasUrl) {
                    Button(onClick = { onOthers.invoke() }) { Text("其他应用") }
                }
            }
            TextButton(onClick = { onCancel.invoke() }) { Text("取消") }
        }
    }
}
