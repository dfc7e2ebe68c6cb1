/*
 * Builds the home screen's picture wall as a Compose page inside a tab fragment. The view model
 * comes from the hosting activity's store, so its pages and order outlive this view. WallContent
 * collects its state and lays out the bar above WallGrid, which shows a spinner, a retry text or
 * the staggered grid. Order taps, retries and the near-end scroll all go back to the view model,
 * and a picture tap gives the image viewer a copy of the loaded list together with the view
 * registered under the picture's key.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.image.ImagePublishActivity
import com.telnovan.huangmei.ui.image.PicListActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import kotlinx.coroutines.launch

/**
 * Home, second tab: the picture wall. Its bar chooses the order (newest or most liked) and opens
 * the slider (with a dot until it was opened once), the publish form, search and the fans' list;
 * under it two staggered columns of HmPic in the wall's order, the next page of 50 loading as the
 * end comes into view; a picture opens the pager on the pictures loaded so far.
 */
class FeedTabFragment : TabPage() {

    /** Kept by the hosting activity, so the pages survive the tab's view. */
    val viewModel: PicPageViewModel by lazy { LazyViewModelProvider(this, 1).invoke() as PicPageViewModel }

    /** Whether the slider entry still shows its dot (until the slider is opened once). */
    @JvmField
    val agreed: MutableState<Boolean> = mutableStateOf(Prefs.get(PrefKeys.tinderHint, true))

    /** The store the wall's view model is kept in: the hosting activity's. */
    fun modelStore(): ViewModelStore = (getAttachedContext() as ViewModelStoreOwner).viewModelStore

    override fun onCreatePageView(inflater: LayoutInflater): View {
        val composeView = ComposeView(getAttachedContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, rather than on
        // every detach from the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { WallContent() }
        return composeView
    }

    fun openTinder() {
        // Builds a fresh action on each call; the bar's slider entry builds its own in the same
        // way.
        OpenTinderAction(this).openTinder()
    }

    @Composable
    private fun WallContent() {
        // The bar and the grid each collect uiState, so an order change redraws both.
        val state by viewModel.uiState.collectAsState()
        // The grid state is created here, above the bar, so the bar's order callback can scroll
        // the grid back.
        val gridState = rememberLazyStaggeredGridState()
        val scope = rememberCoroutineScope()
        // The first page loads once a network is there.
        LaunchedEffect(Unit) { NetworkConnectivityRefresh(this@FeedTabFragment).run() }
        Column(Modifier.fillMaxSize()) {
            // The bar is built and invoked at once with the current composer; its last argument is
            // base flags 0, to which FeedTabBar adds the low bit.
            FeedTabBar(
                this@FeedTabFragment,
                state.order,
                agreed.value,
                { order: Int ->
                    if (order != viewModel.uiState.value.order) {
                        // The grid reset runs in a coroutine, while the refresh starts at once
                        // without waiting for it.
                        scope.launch { gridState.resetGridState() }
                        viewModel.refresh(order)
                    }
                },
                { getAttachedContext().startActivity(Intent(getAttachedContext(), ImagePublishActivity::class.java)) },
                { getAttachedContext().startActivity(Intent(getAttachedContext(), SearchActivity::class.java).putExtra("keyword", "")) },
                { getAttachedContext().startActivity(Intent(getAttachedContext(), PicListActivity::class.java).putExtra("type", 0)) },
                0,
            ).invoke(currentComposer, 0)
            // The grid takes all the height left under the bar.
            Box(Modifier.weight(1f)) { WallGrid(gridState) }
        }
    }

    /**
     * The wall's bar: the order tabs (0 by sort, newest first; 1 by likes) and the entries, the
     * slider's with a dot while [dot] holds.
     */
    @Composable
    fun TabContent(order: Int, dot: Boolean, onOrder: (Int) -> Unit, onPublish: () -> Unit, onSearch: () -> Unit, onFans: () -> Unit) {
        // The order tabs sit on the left and the entries on the right, pushed apart by the
        // weighted spacer.
        Row(
            Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tapped index goes to onOrder unchanged; the current tab is white, larger and
            // bold, and the others are 60% white.
            listOf("最新", "最热").forEachIndexed { index, label ->
                Text(
                    label,
                    Modifier.clickable { onOrder(index) }.padding(8.dp),
                    color = if (index == order) Color.White else Color.White.copy(alpha = 0.6f),
                    fontSize = if (index == order) 17.sp else 15.sp,
                    fontWeight = if (index == order) FontWeight.Bold else FontWeight.Normal,
                )
            }
            Spacer(Modifier.weight(1f))
            @Suppress("UNCHECKED_CAST")
            BarEntry("滑一滑", dot, OpenTinderAction(this@FeedTabFragment) as () -> Unit)
            BarEntry("发布", false, onPublish)
            BarEntry("搜索", false, onSearch)
            // Only the fans entry takes its label from resources; the others are fixed strings.
            BarEntry(stringResource(R.string.fans_moment), false, onFans)
        }
    }

    @Composable
    private fun BarEntry(label: String, dot: Boolean, onClick: () -> Unit) {
        // The clickable comes before the padding, so the padded area is tappable too.
        Box(Modifier.clickable(onClick = onClick).padding(horizontal = 6.dp, vertical = 8.dp)) {
            Text(label, color = Color.White, fontSize = 14.sp)
            // When shown, the dot sits just up and right of the label's top-end corner.
            if (dot) Box(Modifier.align(Alignment.TopEnd).offset(x = 5.dp, y = (-2).dp).size(6.dp).clip(CircleShape).background(Color.Red))
        }
    }

    /**
     * An index outside the list is ignored. The pager gets a copy of the list, so later pages do
     * not reach it.
     */
    fun openPic(index: Int) {
        // Reads the list at tap time, so it holds every page loaded so far.
        val pics = viewModel.uiState.value.pics
        // A non-HmPic entry at that index is ignored the same way as an index out of range.
        val pic = pics.getOrNull(index) as? HmPic ?: return
        val objectId = pic.objectId
        // The view is looked up under the same hero_pic_ key that PicCell gives its image, so both
        // must keep one format; without an object id the lookup gets null.
        ImageViewer.open(
            getAttachedContext(), ArrayList<Any?>(pics), index,
            ViewCache.getAttachedView(if (objectId != null) "hero_pic_$objectId" else null), 8
        )
    }

    @Composable
    private fun WallGrid(gridState: LazyStaggeredGridState) {
        // Collects the same state as WallContent, so the grid redraws when the pictures or flags
        // change.
        val state by viewModel.uiState.collectAsState()
        val pics = state.pics
        // The next page is asked for once the last six cells come into view.
        LaunchedEffect(gridState) { GridStateCollector(gridState, this@FeedTabFragment).invoke(this) }
        Box(Modifier.fillMaxSize().background(Color.White)) {
            // Order matters: a spinner while the first page loads with nothing shown, a centred
            // retry after it failed, and otherwise the grid, which also covers an empty list that
            // is neither loading nor failed.
            when {
                pics.isEmpty() && state.isLoading ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))

                // The retry action here is the same kind FeedRetryItem remembers for the footer.
                pics.isEmpty() && state.firstPageFailed ->
                    @Suppress("UNCHECKED_CAST")
                    RetryText(Modifier.align(Alignment.Center), LazyViewModelProvider(this@FeedTabFragment, 0) as () -> Unit)

                else -> @Suppress("UNCHECKED_CAST") LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    state = gridState,
                    contentPadding = PaddingValues(4.dp),
                    modifier = Modifier.fillMaxSize(),
                    content = FeedGridContent(state, this@FeedTabFragment) as LazyStaggeredGridScope.() -> Unit,
                )
            }
        }
    }

    /**
     * Each cell fills its column width and takes its height from the ratio; for example, 600 by
     * 800 gives 0.75, the same as the fallback used when either size is 0 or below.
     */
    @Composable
    fun PicCell(pic: HmPic, index: Int) {
        // The cell keeps the picture's own shape when its size is known.
        val ratio = if (pic.width > 0 && pic.height > 0) pic.width.toFloat() / pic.height else 0.75f
        val objectId = pic.objectId
        // Uses the same key format that openPic looks up in ViewCache.
        asyncImage(
            pic.url,
            Modifier.padding(4.dp).fillMaxWidth().aspectRatio(ratio)
                .clip(RoundedCornerShape(6.dp)).clickable { openPic(index) },
            pic.description,
            key = if (objectId != null) "hero_pic_$objectId" else null,
        )
    }

    /** Tap to retry: the first page while nothing is shown, else the next page. */
    @Composable
    fun RetryText(modifier: Modifier, onRetry: () -> Unit) {
        // The caller's modifier comes first, so its alignment or width applies before the click
        // area and padding.
        Text(
            stringResource(R.string.load_failed_tap_retry),
            modifier.clickable(onClick = onRetry).padding(vertical = 14.dp),
            color = colorResource(R.color.gray),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * A single shared footer, so every grid build passes the same lambda.
     */
    companion object {
        /** The footer while the next page loads. */
        @JvmField
        val LOADING_ITEM: @Composable LazyStaggeredGridItemScope.() -> Unit = {
            Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
