package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.ui.acc.AccListActivity

private val Accent = Color(0xFFB03A2E)

/**
 * The accompaniment list: a title bar (search, and the player while one plays), the category
 * tabs, then one row per accompaniment (title, vocal, duration); reaching the end loads the next
 * page, a tap opens the accompaniment. A first page that came back empty offers a retry.
 */
@Composable
fun AccListScreen(activity: AccListActivity) {
    val accs = activity.listHolder.filterIsInstance<Acc>()
    val selected = activity.pageState.intValue
    Box(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { activity.finish() }) { Text("返回") }
                Text("伴奏", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                if (activity.isPlaying.value) {
                    TextButton(onClick = { AccListActivity.openPlayerOperaPage(activity) }) { Text("正在播放", color = Accent) }
                }
                TextButton(onClick = { AccListActivity.openSearch(activity) }) { Text("搜索") }
            }
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                for (tab in activity.tabItems) {
                    TextButton(onClick = { AccListCallback(activity, 0).invoke(tab.id) }) {
                        Text(tab.title, color = if (tab.id == selected) Accent else Color.Gray, fontWeight = if (tab.id == selected) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
            if (activity.hasError.value) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("暂无伴奏", color = Color.Gray)
                    TextButton(onClick = { AccListCallback(activity, 0).invoke(selected) }) { Text("重试") }
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(accs) { acc ->
                    Column(
                        Modifier.fillMaxWidth().clickable { AccListCallback(activity, 2).invoke(acc) }.padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(acc.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        val detail = listOf(acc.vocalString, acc.duration).filter { it.isNotEmpty() }.joinToString("  ")
                        if (detail.isNotEmpty()) Text(detail, fontSize = 13.sp, color = Color.Gray)
                    }
                    HorizontalDivider()
                }
                // The activity's isFirstPage holds the last state's hasMore.
                if (activity.isFirstPage.value && accs.isNotEmpty()) {
                    item {
                        LaunchedEffect(accs.size) { activity.toolbarView.value.loadMore() }
                        Text("加载中…", color = Color.Gray, modifier = Modifier.fillMaxWidth().padding(16.dp))
                    }
                }
            }
        }
        if (activity.isRefreshing.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
