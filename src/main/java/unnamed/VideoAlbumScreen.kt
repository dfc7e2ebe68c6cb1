/*
 * Composes the album screen from the activity's view model and its lazyHolder. The header shows
 * the album's title and, if it is not blank, its description. Below it, the holder's current value
 * picks the body: a list shows its videos, a Throwable shows a retry, and anything else, null
 * included, shows a progress circle. Retry clears the holder and starts the view model's load
 * again.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoAlbumActivity
import kotlinx.coroutines.launch

/**
 * An album: its title and description, then its videos; a tap opens a video in the player. Until
 * the load ends a progress circle shows; a failed load offers a retry.
 */
@Composable
fun VideoAlbumScreen(activity: VideoAlbumActivity) {
    val viewModel = activity.viewModel
    // album may be null; the title and description then fall back to empty strings, and an empty
    // description is hidden.
    val album = viewModel.album
    val state = activity.lazyHolder.value
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity.finish() }) { Text("返回") }
            Text(album?.title.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        val desc = album?.desc.orEmpty()
        if (desc.isNotBlank()) {
            Text(desc, fontSize = 14.sp, color = Color.Gray, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        when (state) {
            is List<*> -> {
                // Elements that are not HmVideo are dropped, so a list holding none of them shows
                // the empty message.
                val videos = state.filterIsInstance<HmVideo>()
                if (videos.isEmpty()) {
                    Text("暂无视频", color = Color.Gray, modifier = Modifier.padding(32.dp))
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(videos) { video -> VideoRow(video) { VideoLauncher.openVideo(activity, video, null) } }
                    }
                }
            }
            is Throwable -> Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("加载失败", color = Color.Gray)
                // Clearing the holder first switches the body to the progress circle at once. The
                // load runs in viewModelScope, so leaving this composition does not cancel it.
                TextButton(onClick = {
                    activity.lazyHolder.value = null
                    viewModel.viewModelScope.launch { viewModel.load() }
                }) { Text("重试") }
            }
            else -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
