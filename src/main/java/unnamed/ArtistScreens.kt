/*
 * Holds the Compose bodies of the artist list screen and its dialogs. None of them keeps the data
 * itself; every tap goes out through the Function0 or Function1 it was given. showArtistGrid draws
 * the title bar, the filter tabs and an adaptive grid in which Artist items become cells and
 * anything else becomes an ad slot with a close mark. Cells near the end ask for more, and a
 * failed load shows a retry dialog. The role, category, genre and index dialogs each turn a tap
 * into a value for the activity.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Genre
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The artist list screen: title bar (back, 名家, the flower ranking when the flower switch is on),
 * the filter tabs and the grid of artists (feed ads may stand between them), paged as it scrolls.
 */
object ArtistScreens {
    @Composable
    @JvmStatic
    fun showArtistGrid(
        items: List<Any?>,
        tabs: List<CategoryItem>,
        pageNumber: Int,
        loadCount: Int,
        searching: Boolean,
        dialogShown: Boolean,
        online: Boolean,
        refreshing: Boolean,
        reset: Boolean,
        onTab: Function1<CategoryItem, Unit>,
        onBack: Function0<Unit>,
        onRating: Function0<Unit>,
        onRetry: Function0<Unit>,
        onRefresh: Function0<Unit>,
        onLoadMore: Function0<Unit>,
        onArtist: Function1<Any?, Unit>,
        onAdClose: Function1<Any?, Unit>,
    ) {
        // pageNumber only sets the first visible item when the state is first made; later changes
        // to it do not move a grid that already exists.
        val gridState = rememberLazyGridState(pageNumber)
        // A new refresh (loadCount bumped) starts from the top again.
        LaunchedEffect(loadCount) { if (loadCount > 0) gridState.scrollToItem(0) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("<", Modifier.clickable { onBack.invoke() }.padding(8.dp), fontSize = 18.sp)
                Text(stringResource(R.string.artist_list_title), Modifier.weight(1f), fontSize = 18.sp, textAlign = TextAlign.Center)
                if (online) {
                    Text(stringResource(R.string.artist_rating), Modifier.clickable { onRating.invoke() }.padding(8.dp), fontSize = 14.sp)
                }
            }
            // The indicator goes to the first selected tab, or to tab 0 when none is selected,
            // because indexOfFirst returns -1 and that is raised to 0.
            ScrollableTabRow(selectedTabIndex = tabs.indexOfFirst { it.selected }.coerceAtLeast(0), edgePadding = 8.dp) {
                tabs.forEach { tab ->
                    // "全部" shows selected whenever the filters are back at their defaults.
                    val selected = tab.selected || (reset && tab.key == "all")
                    Tab(selected = selected, onClick = { onTab.invoke(tab) }) {
                        Text(tab.title, Modifier.padding(10.dp), color = if (selected) Color(0xFFD81B60) else Color.DarkGray)
                    }
                }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The empty text with its retry shows only while searching finds no items, and the
                // grid is still composed under it.
                if (searching && items.isEmpty()) {
                    Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("暂无名家", color = Color.Gray)
                        TextButton(onClick = { onRetry.invoke() }) { Text("重试") }
                    }
                }
                // Cells are at least 110dp wide, so the number of columns follows the screen
                // width.
                LazyVerticalGrid(GridCells.Adaptive(110.dp), state = gridState, modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(items) { index, item ->
                        // The last rows ask for the next page.
                        if (index >= items.size - 3) LaunchedEffect(items.size) { onLoadMore.invoke() }
                        // Only Artist items become artist cells: a tinted box above the name, and
                        // a genre line only when genre is not empty.
                        if (item is Artist) {
                            Column(Modifier.clickable { onArtist.invoke(item) }.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Box(Modifier.padding(4.dp).background(Color(0xFFEEE0E6)).padding(28.dp))
                                Text(item.name, fontSize = 15.sp, color = Color(0xFF333333))
                                if (item.genre.isNotEmpty()) Text(item.genre, fontSize = 12.sp, color = Color.Gray)
                            }
                        } else {
                            // Any other item is an ad slot; its × passes the item itself to
                            // onAdClose.
                            Box(Modifier.padding(8.dp)) {
                                Text("×", Modifier.align(Alignment.TopEnd).clickable { onAdClose.invoke(item) })
                            }
                        }
                    }
                }
                // The refresh spinner floats at the top of the grid without hiding it.
                if (refreshing) CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(16.dp))
            }
        }
        // Dismissing the dialog calls onRefresh, while its button calls onRetry; it stays up as
        // long as dialogShown is true.
        if (dialogShown) {
            AlertDialog(
                onDismissRequest = { onRefresh.invoke() },
                confirmButton = { TextButton(onClick = { onRetry.invoke() }) { Text("重试") } },
                text = { Text("加载失败") },
            )
        }
    }

    /** The role choice: 生, 旦, 净, 丑 (the index goes to the activity). */
    @Composable
    @JvmStatic
    fun showArtistSelection(onDismiss: Function0<Unit>, onRole: Function1<Int, Unit>) {
        Dialog(onDismissRequest = { onDismiss.invoke() }) {
            Column(Modifier.background(Color.White).padding(16.dp)) {
                // The index passed on is the position in this list: 0 生, 1 旦, 2 净, 3 丑.
                listOf("生", "旦", "净", "丑").forEachIndexed { i, role ->
                    Text(role, Modifier.fillMaxWidth().clickable { onRole.invoke(i) }.padding(12.dp), fontSize = 16.sp)
                }
            }
        }
    }

    /** The special categories (梅花奖, 流派宗师 ...), one row each. */
    @Composable
    @JvmStatic
    fun showArtistCategories(categories: List<ArtistCategory>, onDismiss: Function0<Unit>, onPick: Function1<ArtistCategory, Unit>) {
        Dialog(onDismissRequest = { onDismiss.invoke() }) {
            Column(Modifier.background(Color.White).padding(16.dp)) {
                // Each row passes the ArtistCategory itself; an empty list shows an empty dialog.
                categories.forEach { category ->
                    Text(category.name, Modifier.fillMaxWidth().clickable { onPick.invoke(category) }.padding(12.dp), fontSize = 16.sp)
                }
            }
        }
    }
}

/** The genre filter: each genre can be ticked; 确定 searches the first ticked one. */
object ListDialogs {
    @Composable
    @JvmStatic
    fun show(genres: List<Genre>, onDismiss: Function0<Unit>, onTick: Function1<Genre, Unit>, onSearch: Function1<Genre, Unit>) {
        // Ticking changes a plain field of the genre, so the dialog keeps its own redraw counter.
        var ticks by remember { mutableStateOf(0) }
        Dialog(onDismissRequest = { onDismiss.invoke() }) {
            Column(Modifier.background(Color.White).padding(16.dp)) {
                // With fill false the list shrinks to fit a few genres, yet with many genres it
                // takes only the space left, so the buttons stay visible.
                LazyColumn(Modifier.weight(1f, fill = false)) {
                    items(genres) { genre ->
                        Row(Modifier.fillMaxWidth().clickable { onTick.invoke(genre); ticks++ }, verticalAlignment = Alignment.CenterVertically) {
                            // Keying on ticks rebuilds the checkbox after each toggle, so it reads
                            // isSelected again. The row and the box both toggle and both bump the
                            // counter.
                            key(ticks) { Checkbox(checked = genre.isSelected, onCheckedChange = { onTick.invoke(genre); ticks++ }) }
                            Text(genre.name, fontSize = 16.sp)
                        }
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { onDismiss.invoke() }) { Text("取消") }
                    // Picks the first ticked genre in list order; with none ticked, 确定 acts like
                    // 取消.
                    TextButton(onClick = { genres.firstOrNull { it.isSelected }?.let { onSearch.invoke(it) } ?: onDismiss.invoke() }) { Text("确定") }
                }
            }
        }
    }
}

/** The artist index: the most searched artists first, then everyone by name. */
object ArtistDetailScreens {
    @Composable
    @JvmStatic
    fun showArtistDetails(allArtists: List<Artist>, topArtists: List<Artist>, onPick: Function1<Artist, Unit>, onDismiss: Function0<Unit>) {
        Dialog(onDismissRequest = { onDismiss.invoke() }) {
            LazyColumn(Modifier.background(Color.White).padding(16.dp)) {
                // Two headed sections in one list, so an artist in both lists appears twice.
                item { Text("热门", color = Color.Gray, modifier = Modifier.padding(4.dp)) }
                items(topArtists) { artist ->
                    Text(artist.name, Modifier.fillMaxWidth().clickable { onPick.invoke(artist) }.padding(8.dp))
                }
                item { Text("全部", color = Color.Gray, modifier = Modifier.padding(4.dp)) }
                items(allArtists) { artist ->
                    Text(artist.name, Modifier.fillMaxWidth().clickable { onPick.invoke(artist) }.padding(8.dp))
                }
            }
        }
    }
}
