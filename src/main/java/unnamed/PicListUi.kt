/*
 * Draws the picture list in Compose from a PicListState and the callbacks it is given, keeping no
 * state of its own except the grid's scroll position. Paging is driven by the layout: when the
 * last visible cell comes within six of the end, loadMore is called. The state's loading flag
 * decides which spinner shows.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic

/** PicListActivity's layout (called from PicListContent). */
object PicListUi {
    @JvmStatic
    @Composable
    fun theme(content: @Composable () -> Unit) {
        // A plain MaterialTheme, with none of the app's own colours.
        MaterialTheme(content = content)
    }

    /**
     * A title bar (back, title, reload, publish), the pictures in three columns each with a share
     * button; a tap opens the pager, nearing the end loads the next page.
     */
    @JvmStatic
    @Composable
    fun screen(
        title: String,
        state: PicListState,
        back: () -> Unit,
        publish: () -> Unit,
        refresh: () -> Unit,
        loadMore: () -> Unit,
        retry: () -> Unit,
        open: (Int) -> Unit,
        share: (Int) -> Unit,
    ) {
        // Only HmPic entries are drawn; open and share receive indexes into this filtered list.
        val pics = state.pics.filterIsInstance<HmPic>()
        val gridState = rememberLazyGridState()
        // derivedStateOf, kept by remember, recomputes on each layout change but signals only when
        // the result flips. For example, with 30 items and the last visible index at 24, 24 >= 30
        // - 6 holds, so nearEnd becomes true. An empty grid is never near its end.
        val nearEnd = remember {
            derivedStateOf {
                val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                gridState.layoutInfo.totalItemsCount > 0 && last >= gridState.layoutInfo.totalItemsCount - 6
            }
        }
        // Keyed on the flag, the effect runs when the flag changes, so loadMore fires once on
        // reaching the end. It fires again only after new items push the end away and the end is
        // reached once more.
        LaunchedEffect(nearEnd.value) {
            if (nearEnd.value) loadMore()
        }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(
                Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = back) { Icon(Icons.Filled.Close, contentDescription = "back", tint = Color.White) }
                Text(title, color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
                IconButton(onClick = refresh) { Icon(Icons.Filled.Refresh, contentDescription = "refresh", tint = Color.White) }
                IconButton(onClick = publish) { Icon(Icons.Filled.Add, contentDescription = "publish", tint = Color.White) }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // With no pictures, the centre shows a spinner while loading and otherwise a text
                // button that calls retry.
                if (pics.isEmpty()) {
                    if (state.isLoading) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    } else {
                        TextButton(onClick = retry, modifier = Modifier.align(Alignment.Center)) { Text("\u6682\u65e0\u6570\u636e") }
                    }
                }
                // The grid is composed even when empty, over the centred message.
                LazyVerticalGrid(columns = GridCells.Fixed(3), state = gridState, contentPadding = PaddingValues(2.dp), modifier = Modifier.fillMaxSize()) {
                    // Keys must be unique in a lazy grid; objectId is the key, and the index is
                    // used only when objectId is null.
                    itemsIndexed(pics, key = { i, pic -> pic.objectId ?: "$i" }) { index, pic ->
                        Box(Modifier.padding(2.dp).aspectRatio(1f).clickable { open(index) }) {
                            // update runs after the view is made and again when the item
                            // recomposes, loading the current pic's url into the reused ImageView.
                            AndroidView(
                                factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                                update = { Glide.with(it).load(pic.url).into(it) },
                                modifier = Modifier.fillMaxSize(),
                            )
                            // The share button sits over the picture's bottom-right corner and
                            // takes its own clicks.
                            IconButton(onClick = { share(index) }, modifier = Modifier.align(Alignment.BottomEnd)) {
                                Icon(Icons.Filled.Share, contentDescription = "share", tint = Color.White)
                            }
                        }
                    }
                    // The footer spinner spans all three columns and shows only while more
                    // pictures load beneath those already shown.
                    if (state.isLoading && pics.isNotEmpty()) {
                        item(span = { GridItemSpan(3) }) {
                            Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                        }
                    }
                }
            }
        }
    }
}
