/*
 * Builds the genre page from GenreActivity. The activity supplies the tab list, the genre name and
 * a prebuilt header ImageView. Each tab gets its own GenreTabPage, which pages through
 * GenreTabRepository and keeps its paging state in Compose state keyed on the tab, so a new tab
 * value starts again at page 1 with an empty list. Rows are drawn by GenreTabRow, and clicks go
 * through openItem: artists to ArtistSearch, operas to OperaActivity, news to WebActivity through
 * openWeb, and videos to VideoLauncher.
 */
package unnamed

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.bmob.v3.BmobObject
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.genre.GenreActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.web.WebActivity
import kotlinx.coroutines.launch

/**
 * Every request asks for this many rows, and a reply shorter than this ends paging for the tab.
 */
private const val PAGE_SIZE = 20

/**
 * The genre screen: the header image with the back button and the genre's name, then its tabs
 * (artists, operas, and where offered news and videos) over a pager of their lists.
 */
@Composable
fun GenreScreen(activity: GenreActivity) {
    @Suppress("UNCHECKED_CAST")
    val tabs = activity.genres.value as List<TabItem>
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Box(Modifier.fillMaxWidth().height(200.dp).background(colorResource(R.color.colorPrimary))) {
            // An Android View can have only one parent, so the shared ivGenre is detached from any
            // earlier parent before AndroidView attaches it. Adding it while it is still attached
            // would throw.
            AndroidView(
                factory = { activity.ivGenre.also { (it.parent as? ViewGroup)?.removeView(it) } },
                modifier = Modifier.fillMaxSize(),
            )
            Row(Modifier.statusBarsPadding().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { activity.finish() }) { Text("返回", color = Color.White) }
                Text(activity.name.value, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
        }
        // With no tabs, only the header is drawn and no pager is created.
        if (tabs.isNotEmpty()) {
            // Keying on the list drops the pager state when a new tab list arrives, so the page
            // count and the selected page start over.
            key(tabs) {
                val pagerState = rememberPagerState { tabs.size }
                val scope = rememberCoroutineScope()
                TabRow(selectedTabIndex = pagerState.currentPage) {
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.scrollToPage(index) } },
                            text = { Text(tab.title) },
                        )
                    }
                }
                HorizontalPager(state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
                    GenreTabPage(activity, tabs[page])
                }
            }
        }
    }
}

/** One tab's list, loaded a page at a time as its end comes up. */
@Composable
fun GenreTabPage(activity: GenreActivity, tab: TabItem) {
    // Every remembered value here is keyed on the tab, so the data source and the paging state are
    // replaced together when the tab changes.
    val source = remember(tab) { GenreTabRepository(activity.repository) }
    var items by remember(tab) { mutableStateOf<List<BmobObject>>(emptyList()) }
    // Pages count from 1 because fetchPage skips (page - 1) * pageSize rows.
    var page by remember(tab) { mutableIntStateOf(1) }
    var loading by remember(tab) { mutableStateOf(true) }
    var hasMore by remember(tab) { mutableStateOf(true) }
    var failed by remember(tab) { mutableStateOf(false) }
    // Bumped only by the retry button, so the load effect reruns for the same page without moving
    // page.
    var attempt by remember(tab) { mutableIntStateOf(0) }
    val listState = rememberLazyListState()

    // A change to page or attempt cancels any running load and starts a new one. Page 1 replaces
    // the list and later pages append to it. For example, a reply of 20 rows leaves hasMore true,
    // while a reply of 7 sets it false.
    LaunchedEffect(tab, page, attempt) {
        loading = true
        source.fetchPage(tab, page, PAGE_SIZE)
            .onSuccess {
                items = if (page == 1) it else items + it
                hasMore = it.size >= PAGE_SIZE
                failed = false
            }
            .onFailure { failed = true }
        loading = false
    }
    // Emits the index of the last visible row. With 20 items, reaching index 17 asks for the next
    // page. The loading and failed guards stop a second request while one is running and keep
    // paging stopped after an error until retry.
    LaunchedEffect(listState, tab) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            if (last != null && last >= items.size - 3 && hasMore && !loading && !failed) page++
        }
    }

    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(items) { _, item -> GenreTabRow(activity, item) }
            if (failed) {
                item {
                    // Clearing failed and bumping attempt reruns the effect for the page that
                    // failed.
                    TextButton(onClick = { failed = false; attempt++ }, modifier = Modifier.fillMaxWidth()) {
                        Text("加载失败，点击重试")
                    }
                }
            }
        }
        // The spinner shows only while the list is empty; later pages load with no indicator.
        if (loading && items.isEmpty()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // The empty message needs a finished load that did not fail, so an error on an empty tab
        // shows only the retry row.
        if (!loading && !failed && items.isEmpty()) {
            Text("暂无数据", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** A row of a genre tab: picture, title and a second line, opening the item when clicked. */
@Composable
private fun GenreTabRow(activity: GenreActivity, item: BmobObject) {
    // Each model type supplies its own image, title and second line; any other object gives a
    // blank row with no image.
    val (image, title, subtitle) = when (item) {
        is Artist -> Triple(item.avatar, item.name, item.orgName)
        is Opera -> Triple(item.avatar, item.title, item.artist)
        is HmNews -> Triple(item.image, item.title, item.time)
        is HmVideo -> Triple(item.coverImage, item.title, "")
        else -> Triple(null, "", "")
    }
    Row(
        Modifier.fillMaxWidth().clickable { openItem(activity, item) }.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only artists are drawn as circles, and the image's description is the row's title.
        asyncImage(image, Modifier.size(56.dp), contentDescription = title, circle = item is Artist)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title.orEmpty(), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A null or blank second line is left out, so video rows show only their title.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * Sends each model type to its own screen; types it does not list do nothing when clicked.
 */
private fun openItem(activity: GenreActivity, item: BmobObject) {
    when (item) {
        is Artist -> ArtistSearch.openAsArtist(activity, item.objectId, item.name, item.avatar, 0)
        is Opera -> activity.startActivity(
            Intent(activity, OperaActivity::class.java)
                .putExtra("opera_id", item.objectId)
                .putExtra("opera_avatar", item.avatar),
        )
        is HmNews -> openWeb(activity, newsPage(item), item.title)
        // Web videos open as pages, the rest in the player.
        is HmVideo -> VideoLauncher.openVideo(activity, item, null)
    }
}

/**
 * A null title is passed as an empty string, while the URL is passed on as given, null included.
 */
private fun openWeb(activity: GenreActivity, url: String?, title: String?) {
    activity.startActivity(
        Intent(activity, WebActivity::class.java)
            .putExtra("web_url", url)
            .putExtra("web_title", title.orEmpty()),
    )
}
