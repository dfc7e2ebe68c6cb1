/*
 * Draws the opera list from two sources. The activity's Compose states and list decide what shows,
 * and the view model's filterState decides when to fetch the next page. Chip, row and menu taps go
 * to OperasClickHandler instances, each fixed to one kind. The footer, the centre indicator and
 * the empty text are all chosen from the same three flags. Each filter menu opens as a dialog
 * while its activity flag is set.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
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
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.VTune
import com.telnovan.huangmei.ui.opera.OperasActivity

/**
 * The opera list: the title bar with search, the filter chips, the operas a page at a time (the
 * next page loads as the end comes up), and the genre, vocal-style and artist menus.
 */
@Composable
fun OperasScreen(activity: OperasActivity) {
    val viewModel = activity.viewModel
    // Remembered, so each handler is built once for this composition rather than on every
    // recomposition.
    val onChip = remember { OperasClickHandler(activity, 0) }
    val onOpera = remember { OperasClickHandler(activity, 1) }
    // Every filter change bumps this counter: the chips redraw and the list goes back to the top.
    val filterChanges = activity.scrollState.intValue
    @Suppress("UNCHECKED_CAST")
    val failed = (activity.loading as MutableState<Boolean>).value
    @Suppress("UNCHECKED_CAST")
    val refreshing = (activity.isRefreshing as MutableState<Boolean>).value
    @Suppress("UNCHECKED_CAST")
    val hasMore = (activity.isFirstLoad as MutableState<Boolean>).value
    // filterIsInstance drops any jobHolder entry that is not an Opera.
    val operas = activity.jobHolder.filterIsInstance<Opera>()
    val listState = rememberLazyListState()

    // Runs on first composition and again on each counter change, sending the list back to its
    // first row.
    LaunchedEffect(filterChanges) { listState.scrollToItem(0) }
    // Keyed on the list state, so the collection starts only once. snapshotFlow emits only when
    // the last visible index changes.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            val state = viewModel.filterState.value
            // Example: with 20 operas loaded, reaching index 17 or later asks for page pageIndex +
            // 1. No request is made if a load is running, the last load failed or no more pages
            // exist. The count comes from the view model's operas, while the index counts every
            // LazyColumn row, footer included.
            if (last != null && last >= state.operas.size - 3 && state.hasMore && !state.isLoading && !state.isError) {
                viewModel.loadSongs(viewModel.pageIndex + 1)
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity.finish() }) { Text("返回") }
            Text(stringResource(R.string.opera), fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = { OperasActivity.openSearch(activity) }) { Text("搜索") }
        }
        // Keying the chip row on the counter drops and rebuilds it after each filter change, so it
        // starts scrolled back at its first chip.
        key(filterChanges) {
            LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                itemsIndexed(viewModel.filterChips.toList()) { index, chip ->
                    chip as CategoryItem
                    FilterChip(
                        selected = chip.selected,
                        onClick = { onChip.invoke(index) },
                        label = { Text(chip.title) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(operas) { opera -> OperaRow(opera) { onOpera.invoke(opera) } }
                // A failure shows the retry row in place of the loading footer. The footer shows
                // only while more may follow and something is already listed.
                if (failed) {
                    item {
                        TextButton(onClick = { viewModel.reload() }, modifier = Modifier.fillMaxWidth()) {
                            Text("加载失败，点击重试")
                        }
                    }
                } else if (hasMore && operas.isNotEmpty()) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        }
                    }
                }
            }
            // With nothing listed, a refresh shows the centre spinner and a failure leaves just
            // the retry row. In every other case the empty text shows.
            if (refreshing && operas.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            if (!refreshing && !failed && operas.isEmpty()) {
                Text("暂无数据", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    if ((activity.showGenreMenu as MutableState<Boolean>).value) {
        val onGenre = remember { OperasClickHandler(activity, 2) }
        // The genre handler (kind 2) gets the picked position.
        ChoiceMenu("流派", viewModel.genres.map { (it as Genre).name }, { activity.showGenreMenu.value = false }) { onGenre.invoke(it) }
    }
    @Suppress("UNCHECKED_CAST")
    if ((activity.showVtMenu as MutableState<Boolean>).value) {
        val onTune = remember { OperasClickHandler(activity, 4) }
        // The vocal-style handler (kind 4) also gets the picked position.
        ChoiceMenu("声腔", viewModel.artists.map { (it as VTune).name }, { activity.showVtMenu.value = false }) { onTune.invoke(it) }
    }
    @Suppress("UNCHECKED_CAST")
    if ((activity.showArtistMenu as MutableState<Boolean>).value) {
        val onArtist = remember { OperasClickHandler(activity, 5) }
        // A null filterList gives an empty menu. Unlike the other menus, the handler here (kind 5)
        // gets the Artist at the picked position rather than the position.
        val artists = activity.filterList.orEmpty().map { it as Artist }
        ChoiceMenu("艺术家", artists.map { it.name }, { activity.showArtistMenu.value = false }) { onArtist.invoke(artists[it]) }
    }
}

/** An opera of the list: cover, title and artist. */
@Composable
private fun OperaRow(opera: Opera, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image key is "hero_opera_" followed by the id, or null when the opera has no id.
        asyncImage(opera.avatar, Modifier.size(56.dp), contentDescription = opera.title, key = opera.objectId?.let { "hero_opera_$it" })
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(opera.displayTitle(), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A null or blank artist leaves the row showing only its title.
            if (!opera.artist.isNullOrBlank()) {
                Text(opera.artist, fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A filter menu: the names to pick from; a pick passes its position. */
@Composable
private fun ChoiceMenu(title: String, names: List<String?>, onDismiss: () -> Unit, onPick: (Int) -> Unit) {
    // The confirm button only dismisses. Null names show as empty rows, and the list scrolls once
    // it passes 400 dp.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(title) },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                itemsIndexed(names) { index, name ->
                    Text(name.orEmpty(), Modifier.fillMaxWidth().clickable { onPick(index) }.padding(vertical = 10.dp))
                }
            }
        },
    )
}
