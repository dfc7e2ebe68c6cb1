/*
 * Draws the genre list from values held by GenreListActivity. The genre list, the loading flag and
 * the refreshing flag come from the activity. The view model's state flow is read only for its
 * failure flag, and both pull-to-refresh and the retry button call the view model's refresh. A
 * back bar sits on top, the grid fills the rest, and a spinner or an empty or error message is
 * overlaid at the center of the refresh box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.ui.genre.GenreListActivity

/**
 * All genres ("流派") in a grid of three, each with its picture and name; pulling down reloads
 * them and a click opens the genre.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenreListScreen(activity: GenreListActivity) {
    // Generic types are erased at run time, so this cast checks only for a List; an element of
    // another type would fail later, when it is read as a Genre.
    @Suppress("UNCHECKED_CAST")
    val genres = activity.genres.value as List<Genre>
    // Collected only for hasErrorOccurred; the grid's items come from activity.genres, not from
    // the flow's genreList.
    val state by activity.viewModelLazy.value.genreListStateFlow.collectAsState()
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity.finish() }) { Text("返回") }
            Text("流派", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // The indicator shows the activity's isRefreshing, while onRefresh calls the view model;
        // the spinner therefore stays up only while the activity's value says so.
        PullToRefreshBox(
            isRefreshing = activity.isRefreshing.value,
            onRefresh = { activity.viewModelLazy.value.refresh() },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            // fillMaxSize lets the grid fill the refresh box, so the overlays below can centre
            // themselves on the same area.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                items(genres) { genre ->
                    Column(
                        Modifier.clip(RoundedCornerShape(6.dp)).clickable { activity.openGenre(genre) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A blank avatar falls back to the thumbnail, so a genre with an empty
                        // avatar still shows a picture when it has a thumbnail.
                        asyncImage(genre.avatar.ifBlank { genre.thumbnail }, Modifier.fillMaxWidth().aspectRatio(1f), contentDescription = genre.name, circle = true)
                        Text(genre.name, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
            // The first load takes priority: while isLoading is true only the spinner shows,
            // whatever the list holds.
            if (activity.isLoading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else if (genres.isEmpty()) {
                // An error is shown only when no genres are available; cached data hides it.
                Box(Modifier.align(Alignment.Center)) {
                    // A failed load shows a retry button that runs the same refresh as the pull
                    // gesture; without a failure an empty list reads "暂无数据".
                    if (state.hasErrorOccurred) {
                        TextButton(onClick = { activity.viewModelLazy.value.refresh() }) { Text("加载失败，点击重试") }
                    } else {
                        Text("暂无数据", color = Color.Gray)
                    }
                }
            }
        }
    }
}
