/*
 * Draws the drama list from the activity fields that collectDramas fills (refreshing, hasMore and
 * listState). It reads LoadingViewModel.stateFlow directly for the failure flag and the paging
 * check. Scrolling near the end asks the view model for the next page, while pull-to-refresh and
 * the retry button call reset. Rows open the detail page through DramaNavigator.
 */
package unnamed

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramasActivity

/**
 * The drama list (the layout of SizeFactory.dramaList): the title bar with back and search, the
 * dramas a page at a time under pull-to-refresh (the next page loads as the end comes up), a retry
 * when the first page failed, and a click on a drama opens its detail.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramasScreen(activity: DramasActivity) {
    val viewModel = activity.viewModel.value as LoadingViewModel
    // Collected here only for initialLoadFailed; the rows come from activity.listState.
    val state by viewModel.stateFlow.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val refreshing = (activity.isRefreshing as MutableState<Boolean>).value
    @Suppress("UNCHECKED_CAST")
    val hasMore = (activity.hasMore as MutableState<Boolean>).value
    // filterIsInstance drops any entry of listState that is not a Drama and keeps the order of the
    // rest.
    val dramas = activity.listState.filterIsInstance<Drama>()
    val listState = rememberLazyListState()

    // Keyed on the remembered list state, so it starts once and lives while the screen is shown;
    // snapshotFlow emits only when the last visible index changes.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            val current = viewModel.stateFlow.value
            // Reads the flow's current value rather than the composed state. Example: with 20
            // items, a visible index of 17 triggers a load (17 >= 20 - 3) when more exist and no
            // load is running. The isLoading check stops a repeat request while one is in flight.
            if (last != null && last >= current.items.size - 3 && current.hasMore && !current.isLoading) {
                // Asks for the generation after the view model's current one.
                viewModel.load(viewModel.generation + 1)
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity.finish() }) { Text("返回") }
            Text(stringResource(R.string.dramas_title), fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = { DramasActivity.openSearch3(activity) }) { Text("搜索") }
        }
        // Pulling down reloads from the first page.
        PullToRefreshBox(isRefreshing = refreshing, onRefresh = { viewModel.reset() }, modifier = Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(dramas) { drama ->
                    DramaRow(drama) { DramaNavigator.openDrama(activity, "", drama, null, 10) }
                }
                // The spinner row shows only under a non-empty list; during the first page the
                // pull-to-refresh indicator spins instead.
                if (hasMore && dramas.isNotEmpty()) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        }
                    }
                }
            }
            // With no dramas and no refresh running, a failed first page shows a retry button that
            // calls reset; otherwise the empty text is shown.
            if (!refreshing && dramas.isEmpty()) {
                if (state.initialLoadFailed) {
                    TextButton(onClick = { viewModel.reset() }, modifier = Modifier.align(Alignment.Center)) {
                        Text("加载失败，点击重试")
                    }
                } else {
                    Text("暂无数据", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/** A drama of the list: cover, 《name》 and the start of its description (HTML as text, as on its page). */
@Composable
private fun DramaRow(drama: Drama, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 60 by 80 dp slot, so the cover keeps its size whether or not the image has
        // loaded.
        asyncImage(drama.image, Modifier.size(width = 60.dp, height = 80.dp), contentDescription = drama.name)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A null name still shows the brackets, as 《》.
            Text("《${drama.name.orEmpty()}》", fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!drama.desc.isNullOrBlank()) {
                // Legacy mode separates HTML blocks with blank lines, unlike the header's compact
                // mode; the trim and the two-line limit keep the row short.
                Text(Html.fromHtml(drama.desc, Html.FROM_HTML_MODE_LEGACY).toString().trim(), fontSize = 13.sp, color = Color.Gray, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
