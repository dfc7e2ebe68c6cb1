package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.utils.showDeleteBmobObjectDialog
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.nlg.NlgListActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.show.ShowActivity
import com.telnovan.huangmei.ui.web.WebActivity
import kotlinx.coroutines.launch

private const val PAGE_SIZE = 20

/** The app's colours around the search results. */
@Composable
fun SearchResTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.colorPrimary)), content = content)
}

/**
 * The search results screen: a title bar ("搜索结果：keyword"), then one tab per result type with
 * its list. Until the tabs are known (a short keyword is being checked as an artist's name) only
 * the title bar shows.
 */
@Composable
fun SearchResScreen(title: String, tabs: List<*>, onBack: () -> Unit) {
    val searchTabs = tabs.filterIsInstance<SearchTab>()
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (searchTabs.isNotEmpty()) {
            val index = selected.coerceIn(0, searchTabs.size - 1)
            ScrollableTabRow(selectedTabIndex = index, edgePadding = 8.dp) {
                searchTabs.forEachIndexed { i, tab ->
                    Tab(selected = i == index, onClick = { selected = i }, text = { Text(tab.title) })
                }
            }
            SearchResultList(searchTabs[index])
        }
    }
}

/** One tab's results, 20 a page, with a button for the next page while pages come back full. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SearchResultList(tab: SearchTab) {
    val repository = remember { SearchResRepository() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var items by remember(tab) { mutableStateOf(emptyList<Any>()) }
    var page by remember(tab) { mutableIntStateOf(1) }
    var loading by remember(tab) { mutableStateOf(true) }
    var failed by remember(tab) { mutableStateOf(false) }
    var hasMore by remember(tab) { mutableStateOf(false) }
    val load: suspend () -> Unit = {
        loading = true
        repository.search(tab.type, tab.keyword, page, PAGE_SIZE)
            .onSuccess {
                items = items + it
                hasMore = it.size >= PAGE_SIZE
                page++
                failed = false
            }
            .onFailure { failed = true }
        loading = false
    }
    LaunchedEffect(tab) { load() }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(items) { index, item ->
                val (text, detail) = resultTexts(item)
                // A long press offers an admin the management dialog of a video, picture or article.
                val manage = { if (item is HmVideo || item is HmPic || item is FocusNews) context.showDeleteBmobObjectDialog(item as BmobObject) }
                Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = manage, onClick = { openResult(context, items, index) }).padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Text(text, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    if (detail.isNotEmpty()) {
                        Text(detail, fontSize = 13.sp, color = colorResource(R.color.gray), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                HorizontalDivider(color = colorResource(R.color.line_gray))
            }
            if (hasMore && !loading) {
                item {
                    TextButton(onClick = { scope.launch { load() } }, modifier = Modifier.fillMaxWidth()) { Text("加载更多") }
                }
            }
        }
        when {
            loading && items.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            failed && items.isEmpty() -> TextButton(onClick = { scope.launch { load() } }, modifier = Modifier.align(Alignment.Center)) {
                Text("加载失败，点击重试")
            }
            items.isEmpty() -> Text("没有找到相关内容", color = colorResource(R.color.gray), modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Each result opens its own screen, as the older results list did (ResFragment.onItemClick): a
 * picture the pager on the loaded list at its index, a video the player (a web video its page), an
 * accompaniment, artist, show or opera its page, knowledge its card list, news and articles the
 * web page.
 */
private fun openResult(context: Context, items: List<Any>, index: Int) {
    val item = items[index]
    when (item) {
        is HmPic -> ImageViewer.open(context, items, index, null, 8)
        is HmVideo -> VideoLauncher.openVideo(context, item, null)
        is Acc -> ActivityStarter.start(context, Intent(context, AccActivity::class.java).putExtra("acc_id", item.objectId).putExtra("acc_avatar", item.avatar), ActivityStarter.buildOptions(null))
        is Artist -> ArtistSearch.openAsArtist(context, item.objectId, item.name, item.avatar, 0)
        is HmShow -> ActivityStarter.start(context, Intent(context, ShowActivity::class.java).putExtra("id", item.objectId), ActivityStarter.buildOptions(null))
        is Knowledge -> context.startActivity(Intent(context, NlgListActivity::class.java).putExtra("id", item.objectId))
        is Opera -> {
            val objectId = item.objectId ?: return
            context.startActivity(Intent(context, OperaActivity::class.java).putExtra("opera_id", objectId).putExtra("opera_avatar", item.avatar))
        }
        else -> {
            val (title, _) = resultTexts(item)
            val url = when (item) {
                is HmNews -> newsPage(item)
                is FocusNews -> item.url
                else -> return
            }
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("web_url", url).putExtra("web_title", title))
        }
    }
}

/** A news row's page: its webUrl, else its url, else the portal (ResFragment.onItemClick's rule). */
internal fun newsPage(news: HmNews): String = news.webUrl.ifBlank { news.url.ifBlank { "http://www.opera-portal.example" } }
