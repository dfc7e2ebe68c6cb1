/*
 * Draws a topic list straight from the activity. The view model comes from its delegate, and the
 * list along with the refresh, loading, empty and failure flags come from its observable fields,
 * so the screen keeps no state of its own. Rows, paging and pull-to-refresh are shared with the
 * main list through VideoRows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoListSingleActivity

/**
 * A topic's videos: the title from the "title" extra, then the videos, pulled down to refresh,
 * the next page when the end comes into view; a tap opens the video in the player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListSingleScreen(activity: VideoListSingleActivity) {
    // Each cast assumes its holder has that type; a mismatch fails during composition.
    val viewModel = activity.viewModelDelegate.value as VideoListSingleViewModel
    val list = (activity.items.value as List<*>).filterIsInstance<HmVideo>()
    val refreshing = activity.isRefreshing.value as Boolean
    val loadingMore = activity.isLoading.value as Boolean
    val empty = activity.showEmpty.value as Boolean
    val failed = activity.isEditing.value as Boolean
    // hasMore, and isLoading below, are read from the flow's current value at composition time,
    // not collected.
    val hasMore = viewModel.uiState.value.hasMore
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity.finish() }) { Text("返回") }
            Text(activity.intent.getStringExtra("title").orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // Failure takes precedence over the empty notice, and both appear only when no video is
        // loaded.
        if (failed && list.isEmpty()) {
            Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("加载失败", color = Color.Gray)
                TextButton(onClick = { viewModel.refresh() }) { Text("重试") }
            }
        } else if (empty && !refreshing && list.isEmpty()) {
            Text("暂无视频", color = Color.Gray, modifier = Modifier.padding(32.dp))
        }
        PullToRefreshBox(isRefreshing = refreshing, onRefresh = { viewModel.refresh() }, modifier = Modifier.fillMaxSize()) {
            VideoRows(
                list, hasMore, loadingMore, { viewModel.loadMore() },
                { VideoListClickHandler(activity, 1).invoke(it) },
                { VideoListClickHandler(activity, 0).invoke(it) },
                viewModel.uiState.value.isLoading,
            )
        }
    }
}
