/*
 * Compose UI of the image wall. It is drawn from the four states that WallCoroutine fills, and it
 * calls WallViewModel.load when the grid scrolls near its end. Each recomposition reads pics,
 * isLoading and isLoadingMore from the activity. Tapping a cell opens the picture viewer at that
 * cell's index in the filtered list.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.telnovan.huangmei.ui.image.ImageWallActivity

/**
 * An artist's pictures in three columns under a title bar with the artist's name; a tap opens the
 * pager at that picture, and nearing the end loads the next page.
 */
@Composable
fun WallScreen(activity: ImageWallActivity) {
    // Elements that are not HmPic are dropped, so the indices passed to openViewer count only
    // pictures.
    @Suppress("UNCHECKED_CAST")
    val pics = (activity.pics.value as List<Any?>).filterIsInstance<HmPic>()
    val loading = activity.isLoading.value
    val loadingMore = activity.isLoadingMore.value
    val artist = activity.intent.getStringExtra("artist").orEmpty()
    val gridState = rememberLazyGridState()
    // derivedStateOf reads the layout info but recomposes readers only when the boolean flips.
    // With 30 items and a last visible index of 24, 24 >= 30 - 6 holds and the next page is
    // requested. A first page of 10 that is fully visible also triggers a request, which load
    // drops because 10 < 30. An empty grid never counts as near the end.
    val nearEnd = remember {
        derivedStateOf {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            gridState.layoutInfo.totalItemsCount > 0 && last >= gridState.layoutInfo.totalItemsCount - 6
        }
    }
    // Because the effect is keyed on the boolean, it runs each time the value changes and loads
    // only when it is true. While the value stays true, no further page is requested until it
    // turns false and back.
    LaunchedEffect(nearEnd.value) {
        if (nearEnd.value) activity.wallViewModel.load(artist, true)
    }
    MaterialTheme {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(
                Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.Filled.Close, contentDescription = "close", tint = Color.White)
                }
                Text(artist, color = Color.White, fontSize = 18.sp)
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The centred spinner shows only while loading with no pictures yet. A reload that
                // already has pictures keeps the grid on screen.
                if (loading && pics.isEmpty()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = gridState,
                    contentPadding = PaddingValues(2.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Lazy grid keys must be unique, so two pictures with the same objectId in
                    // pics would throw, and the index string covers a missing objectId. The
                    // ImageView is built once per item, and update loads pic.url through Glide
                    // again whenever the item recomposes with another picture.
                    itemsIndexed(pics, key = { i, pic -> pic.objectId ?: "$i" }) { index, pic ->
                        AndroidView(
                            factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                            update = { Glide.with(it).load(pic.url).into(it) },
                            modifier = Modifier.padding(2.dp).aspectRatio(1f).clickable { ImageWallActivity.openViewer(activity, index) },
                        )
                    }
                    if (loadingMore) {
                        // The loading row spans all three columns, so its spinner sits on its own
                        // line under the pictures. It also counts in totalItemsCount, which
                        // nearEnd uses.
                        item(span = { GridItemSpan(3) }) {
                            Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                        }
                    }
                }
            }
        }
    }
}
