package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Home, second tab: the picture wall. Two staggered columns of HmPic in the wall's order, the
 * next page of 50 loading as the end comes into view; a picture opens the pager on the pictures
 * loaded so far.
 */
class FeedTabFragment : TabPage() {

    /** Kept by the hosting activity, so the pages survive the tab's view. */
    val viewModel: PicPageViewModel by lazy {
        ViewModelProvider(u() as ViewModelStoreOwner)[PicPageViewModel::class.java]
    }

    override fun o(inflater: LayoutInflater): View {
        val composeView = ComposeView(u())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { TabContent() }
        if (viewModel.uiState.value.pics.isEmpty() && !viewModel.isLoading) {
            viewModel.refresh(viewModel.uiState.value.order)
        }
        return composeView
    }

    /**
     * An index outside the list is ignored. The pager gets a copy of the list, so later pages do
     * not reach it.
     */
    fun openPic(index: Int) {
        val pics = viewModel.uiState.value.pics
        val pic = pics.getOrNull(index) as? HmPic ?: return
        val objectId = pic.objectId
        ImageViewer.open(
            u(), ArrayList<Any?>(pics), index,
            ViewCache.getAttachedView(if (objectId != null) "hero_pic_$objectId" else null), 8
        )
    }

    @Composable
    fun TabContent() {
        val state by viewModel.uiState.collectAsState()
        val pics = state.pics
        val gridState = rememberLazyStaggeredGridState()
        // The next page is asked for once the last six cells come into view.
        LaunchedEffect(gridState) {
            snapshotFlow {
                val info = gridState.layoutInfo
                (info.visibleItemsInfo.lastOrNull()?.index ?: -1) to info.totalItemsCount
            }.distinctUntilChanged().collect { (last, total) ->
                if (total > 0 && last >= total - 6) viewModel.loadMore()
            }
        }
        Box(Modifier.fillMaxSize().background(Color.White)) {
            when {
                pics.isEmpty() && state.isLoading ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))

                pics.isEmpty() && state.firstPageFailed ->
                    RetryText(Modifier.align(Alignment.Center))

                else -> LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    state = gridState,
                    contentPadding = PaddingValues(4.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    items(pics.size, key = { index -> (pics[index] as HmPic).objectId ?: "pic_$index" }) { index ->
                        PicCell(pics[index] as HmPic, index)
                    }
                    // A load-more failure comes before the loading footer; at most one footer.
                    if (state.loadMoreFailed) {
                        item(key = "load_more_failed", span = StaggeredGridItemSpan.FullLine) {
                            RetryText(Modifier.fillMaxWidth())
                        }
                    } else if (state.isLoading && state.hasMore) {
                        item(key = "load_more_loading", span = StaggeredGridItemSpan.FullLine) {
                            Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun PicCell(pic: HmPic, index: Int) {
        // The cell keeps the picture's own shape when its size is known.
        val ratio = if (pic.width > 0 && pic.height > 0) pic.width.toFloat() / pic.height else 0.75f
        val objectId = pic.objectId
        e(
            pic.url,
            Modifier.padding(4.dp).fillMaxWidth().aspectRatio(ratio)
                .clip(RoundedCornerShape(6.dp)).clickable { openPic(index) },
            pic.description,
            key = if (objectId != null) "hero_pic_$objectId" else null,
        )
    }

    @Composable
    private fun RetryText(modifier: Modifier) {
        Text(
            stringResource(R.string.load_failed_tap_retry),
            modifier.clickable { viewModel.reload() }.padding(vertical = 14.dp),
            color = Color.Gray,
            fontSize = 13.sp,
        )
    }
}
