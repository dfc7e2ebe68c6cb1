/*
 * A stateless play screen. Every value and view comes from the caller, which keeps the player, the
 * poster ImageView and the banner FrameLayout alive across recompositions, and every action goes
 * back out through a callback. The top box hosts the player's SurfaceView and the poster. A single
 * LazyColumn then holds the title, the stats row, the banner, the tag row and the two video
 * sections built by videoRows.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import com.telnovan.huangmei.data.model.HmVideo

/** A view that already sits in another parent is taken out before Compose hosts it. */
private fun <T : View> T.detached(): T = apply { (parent as? ViewGroup)?.removeView(this) }

/**
 * The video play screen: the player (or the poster while the picture is not there), the title with
 * play count, like and share, the banner slot, the tags, then the videos sharing a tag and the
 * other videos.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoPlayerScreen(
    title: String,
    playedCount: String,
    tags: List<*>,
    selectedIndex: Int,
    expanded: Boolean,
    videoList: List<*>,
    recommendList: List<*>,
    playerReady: Boolean,
    height: Float,
    aspectRatio: Float,
    posterView: ImageView,
    firstLoad: Boolean,
    player: ExoPlayer,
    onFirstFrame: (Any?) -> Unit,
    bannerContainer: FrameLayout,
    onToggleExpanded: () -> Unit,
    onTagSelected: (Any?) -> Unit,
    onShowInfo: () -> Unit,
    onFavorite: () -> Unit,
    onShare: () -> Unit,
    onOpenVideo: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Box(
            Modifier.fillMaxWidth().height(height.dp).background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            if (playerReady) {
                AndroidView(
                    factory = { context -> SurfaceView(context).also { player.setVideoSurfaceView(it) } },
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f / aspectRatio)
                )
            }
            // The poster covers the player until the first frame, and stays when nothing plays.
            if (!playerReady || firstLoad) {
                AndroidView(factory = { posterView.detached() }, modifier = Modifier.fillMaxSize())
            }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            item {
                Text(
                    title,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = if (expanded) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .combinedClickable(onClick = onToggleExpanded, onLongClick = onShowInfo)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
            item {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight pushes like and share to the end of the row.
                    Text(playedCount, fontSize = 13.sp, color = Color.Gray, modifier = Modifier.weight(1f))
                    Text("喜欢", fontSize = 14.sp, modifier = Modifier.clickable(onClick = onFavorite))
                    Text("分享", fontSize = 14.sp, modifier = Modifier.clickable(onClick = onShare))
                }
            }
            // The banner container is one reused view, so it is detached in case an earlier host
            // still holds it.
            item { AndroidView(factory = { bannerContainer.detached() }, modifier = Modifier.fillMaxWidth()) }
            if (tags.isNotEmpty()) {
                item {
                    LazyRow(
                        Modifier.fillMaxWidth().padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // A selectedIndex outside the list, such as -1, highlights no tag.
                        itemsIndexed(tags) { index, tag ->
                            Text(
                                tag.toString(),
                                fontSize = 13.sp,
                                color = if (index == selectedIndex) Color.White else Color.DarkGray,
                                modifier = Modifier
                                    .background(if (index == selectedIndex) Color(0xFFB71C1C) else Color(0xFFEEEEEE))
                                    .clickable { onTagSelected(index) }
                                    .padding(horizontal = 10.dp, vertical = 4.dp)
                            )
                        }
                    }
                }
            }
            // Each section is skipped, header included, when its list is empty.
            videoRows("相关视频", videoList, onOpenVideo)
            videoRows("更多视频", recommendList, onOpenVideo)
        }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.videoRows(
    header: String,
    videos: List<*>,
    onOpenVideo: (Any?) -> Unit,
) {
    if (videos.isEmpty()) return
    item { Text(header, fontWeight = FontWeight.Bold, modifier = Modifier.padding(12.dp)) }
    itemsIndexed(videos) { _, item ->
        val video = item as HmVideo
        Column(
            Modifier.fillMaxWidth().clickable { onOpenVideo(video) }.padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            // A null title shows as blank.
            Text(video.title ?: "", maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(video.generatePlayedCountText(), fontSize = 12.sp, color = Color.Gray)
        }
    }
}
