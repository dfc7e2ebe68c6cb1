package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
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

import cn.bmob.v3.BmobQuery
import com.bumptech.glide.Glide
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.ui.acc.AccActivity

/** The content AccActivity sets. */
fun accContent(activity: AccActivity): @Composable () -> Unit = { AccScreen(activity) }

/** Loads the track named by the intent's id, with its opera and provider, then fills the screen state. */
suspend fun loadAccDetail(activity: AccActivity) {
    val id = activity.viewModel.data.objectId
    val acc = try {
        BmobQuery<Acc>().include("opera,user").awaitGetObject(id)
    } catch (e: Exception) {
        Toasts.showToast(activity, "加载失败，请稍后重试", androidx.core.content.ContextCompat.getMainExecutor(activity))
        return
    }
    activity.viewModel.data = acc
    activity.loadData()
    // The first onResume ran before the row arrived; its source choice is made in loadData.
}

/** Text from the server as shown: surrounding blanks dropped. */
fun cleanText(text: String): String = text.trim()

fun concat(label: String, value: String?): String = label + (value ?: "")

private val Accent = Color(0xFFB03A2E)

@Composable
fun AccScreen(activity: AccActivity) {
    val opera = activity.opera.value
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(onClick = { activity.finish() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        val avatar = activity.avatar.value
        AndroidView(
            factory = { activity.coverImage.value },
            update = { view -> if (avatar.isNotBlank()) Glide.with(view).load(avatar).into(view) },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        )
        Column(Modifier.padding(16.dp)) {
            Text(activity.title.value, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
            val provider = activity.providerText.value
            if (provider.isNotEmpty()) {
                Text(provider, fontSize = 13.sp, color = Color.Gray, modifier = Modifier.padding(top = 4.dp))
            }
            if (opera != null) {
                TextButton(onClick = { AccActivity.openOperaPage(activity) }) {
                    Text("《" + opera.title + "》", color = Accent)
                }
            }
            activity.description.value?.let {
                Text(it, fontSize = 14.sp, color = Color(0xFF555555), modifier = Modifier.padding(top = 8.dp))
            }
            Spacer(Modifier.height(16.dp))
            val seek = activity.seekValue.value ?: activity.seekProgress.value
            Slider(value = seek, onValueChange = { AccActivity.seekTo(activity, it) })
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(activity.timeText.value, fontSize = 12.sp, color = Color.Gray)
                Text(activity.durationText.value, fontSize = 12.sp, color = Color.Gray)
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = { AccActivity.showPlayer(activity) }) {
                    Text(if (activity.isPlaying.value) "暂停" else "播放", color = Accent)
                }
                TextButton(onClick = { AccActivity.addToQueue(activity) }) { Text("加入播放列表", color = Accent) }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                when (activity.downloadState.value) {
                    DownloadState.DOWNLOADED ->
                        TextButton(onClick = { activity.isDeleting.value = true }) { Text("已下载", color = Accent) }
                    DownloadState.DOWNLOADING ->
                        Text("下载中 " + activity.progress.value + "%", color = Color.Gray, modifier = Modifier.padding(12.dp))
                    DownloadState.FAILED ->
                        TextButton(onClick = { activity.startDownload() }) { Text("下载失败", color = Accent) }
                    else ->
                        TextButton(onClick = { activity.startDownload() }) { Text("下载", color = Accent) }
                }
                if ((activity.lyricLines.value as List<*>).isNotEmpty()) {
                    TextButton(onClick = { AccActivity.openLyrics(activity) }) { Text("唱词", color = Accent) }
                }
                if (activity.hasScore.value) {
                    TextButton(onClick = { AccActivity.openScorePage(activity) }) { Text("曲谱", color = Accent) }
                }
            }
        }
        AndroidView(factory = { activity.bannerContainer.value }, modifier = Modifier.fillMaxWidth())
    }
    if (activity.isDeleting.value) {
        AlertDialog(
            onDismissRequest = { activity.isDeleting.value = false },
            text = { Text("删除已下载的伴奏？") },
            confirmButton = { TextButton(onClick = { AccActivity.deleteDownload(activity) }) { Text("删除") } },
            dismissButton = { TextButton(onClick = { activity.isDeleting.value = false }) { Text("取消") } }
        )
    }
}
