/*
 * Draws one FocusNewsPager as a Compose list. The pager's items, loading, failed and hasMore
 * states are read during composition, so each new value the pager publishes redraws the screen.
 * Rows report taps through onOpen, the footer calls pager.loadMore and the retry button calls
 * pager.reload.
 */
package com.telnovan.huangmei.ui.focus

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
import androidx.compose.foundation.lazy.items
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
import com.telnovan.huangmei.data.model.FocusNews

private val Selected = Color(0xFFB03A2E)

/**
 * A focus news list: a title bar, one row per news item (title, abstract); reaching the end loads
 * the next page, a tap opens the item. A failed first page offers a retry. The row whose
 * [FocusNews.selected] is set is drawn in the accent colour.
 */
@Composable
fun FocusNewsScreen(title: String, pager: FocusNewsPager, onBack: () -> Unit, onOpen: (FocusNews) -> Unit) {
    // Read once per composition, so the empty checks and the rows below all see the same list.
    val news = pager.items.value
    Box(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("返回") }
                Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // The retry view needs a failed first page and no items. An empty list after a
            // successful load falls through to the empty-state text, which appears only once
            // loading is off.
            if (pager.failed.value && news.isEmpty()) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败", color = Color.Gray)
                    TextButton(onClick = { pager.reload() }) { Text("重试") }
                }
            } else if (!pager.loading.value && news.isEmpty()) {
                Text("暂无内容", color = Color.Gray, modifier = Modifier.padding(32.dp))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(news) { item ->
                    Column(
                        Modifier.fillMaxWidth().clickable { onOpen(item) }.padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        // A null title shows as an empty string; a null or empty abstract adds no
                        // second line.
                        Text(item.title ?: "", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = if (item.selected) Selected else Color(0xFF222222))
                        val abs = item.abs ?: ""
                        if (abs.isNotEmpty()) Text(abs, fontSize = 13.sp, color = Color.Gray, maxLines = 2)
                    }
                    HorizontalDivider()
                }
                // The footer exists only while the last page was full. Composing it starts an
                // effect keyed by the list size, so loadMore runs once per size: at 20 items it
                // asks for page 1, and at 40 for page 2 if the footer is still composed. A failed
                // page leaves the size unchanged, so the effect runs again only when the footer
                // leaves and re-enters composition.
                if (pager.hasMore.value) {
                    item {
                        LaunchedEffect(news.size) { pager.loadMore() }
                        Text("加载中…", color = Color.Gray, modifier = Modifier.fillMaxWidth().padding(16.dp))
                    }
                }
            }
        }
        // The centred spinner shows only while the first load runs; later pages show the footer
        // text instead.
        if (pager.loading.value && news.isEmpty()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
