/*
 * A stateless list screen: every value comes in as a parameter and every action goes out through a
 * callback, so the caller owns all state. VideoListScreen draws the bar, the tabs and the failure
 * notice, and hands the videos to VideoRows. VideoRows watches the scroll position through
 * videoListUpdate and asks for the next page; VideoRow draws one entry. The loading-more flag
 * travels out through onLoadingMoreChange and comes back in as isLoadingMore.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.HmVideo

/**
 * The video list: a title bar (back, liked videos unless this is the liked list, search), the
 * type tabs, then the videos, pulled down to refresh; the next page loads when the end comes into
 * view. A failed load offers a retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListScreen(
    title: String,
    likedOnly: Boolean,
    videos: List<*>,
    types: List<*>,
    isLoadingMore: Boolean,
    isRefreshing: Boolean,
    hasMore: Boolean,
    isLoadFailed: Boolean,
    onTabClick: (Any) -> Unit,
    onBack: () -> Unit,
    onLiked: () -> Unit,
    onSearch: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onVideoClick: (Any) -> Unit,
    onLoadingMoreChange: (Any) -> Unit,
) {
    // The untyped lists are narrowed here; entries of any other type are dropped without error.
    val list = videos.filterIsInstance<HmVideo>()
    val tabs = types.filterIsInstance<ListEntry>()
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (!likedOnly) TextButton(onClick = onLiked) { Text("喜欢") }
            TextButton(onClick = onSearch) { Text("搜索") }
        }
        // With no types, the tab row is left out entirely rather than drawn empty.
        if (tabs.isNotEmpty()) {
            LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                items(tabs) { tab ->
                    FilterChip(
                        selected = tab.selected,
                        onClick = { onTabClick(tab) },
                        label = { Text(tab.name) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
        }
        // The notice shows only when nothing is loaded; a failure with videos already on screen
        // keeps them and adds nothing.
        if (isLoadFailed && list.isEmpty()) {
            Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("加载失败", color = Color.Gray)
                TextButton(onClick = onRetry) { Text("重试") }
            }
        }
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            // isRefreshing is passed as VideoRows' isLoading, so the end of a refresh also clears
            // the loading-more flag.
            VideoRows(list, hasMore, isLoadingMore, onLoadMore, onVideoClick, onLoadingMoreChange, isRefreshing)
        }
    }
}

/**
 * The videos, one row each; when the second-last row comes into view and more are left, the next
 * page is asked for (the loading-more flag is raised until the load ends).
 */
@Composable
fun VideoRows(
    list: List<HmVideo>,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    onVideoClick: (Any) -> Unit,
    onLoadingMoreChange: (Any) -> Unit,
    isLoading: Boolean,
) {
    val listState = rememberLazyListState()
    // These are wrapped so the long-running effect reads the newest callbacks without being
    // restarted on every recomposition.
    val more = rememberUpdatedState(hasMore)
    val loadMore = rememberUpdatedState(onLoadMore)
    val setLoadingMore = rememberUpdatedState(onLoadingMoreChange)
    // Keyed on the list, so the watcher restarts each time a new list arrives, for example after a
    // page is appended, with the hasMore value of that moment.
    LaunchedEffect(listState, list) {
        videoListUpdate(listState, more.value, list) {
            // isLoadingMore is not wrapped, so this check uses the value from the composition that
            // launched the effect.
            if (!isLoadingMore) {
                // The flag is raised before the request so the footer spinner appears while the
                // page loads.
                setLoadingMore.value(true)
                loadMore.value()
            }
        }
    }
    // Runs on entry and whenever isLoading changes. When a load ends (true to false) the
    // loading-more flag is cleared; on entry with false it is cleared as well.
    LaunchedEffect(isLoading) {
        if (!isLoading) onLoadingMoreChange(false)
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(list) { video -> VideoRow(video, onVideoClick) }
            // The spinner needs both flags, so it goes away once a short last page has arrived,
            // even while the flag is still up.
            if (isLoadingMore && hasMore) {
                item {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/** One video: its title (two lines at most) and play count; a tap opens it. */
@Composable
fun VideoRow(video: HmVideo, onVideoClick: (Any) -> Unit) {
    // clickable comes before padding, so the padded area also takes the tap.
    Column(Modifier.fillMaxWidth().clickable { onVideoClick(video) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(video.title, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text("${video.playedCount}次播放", fontSize = 12.sp, color = Color.Gray)
    }
    // The divider is emitted after the column, so every row is followed by one, the last row
    // included.
    HorizontalDivider()
}
