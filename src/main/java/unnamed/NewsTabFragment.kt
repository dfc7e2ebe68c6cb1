package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.prinolio.yue.R
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Home, first tab: the news feed. The sections of HomeViewModel's state in its order (banner,
 * focus news, hot keywords, operas, shows, artists, videos, face-merge models, board, news), the
 * next news page loading as the end comes into view; the loading and error pages of the state.
 */
class NewsTabFragment : TabPage() {

    /** Kept by the hosting activity, so the feed survives the tab's view. */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(u() as ViewModelStoreOwner, HomeViewModel.Factory)[HomeViewModel::class.java]
    }

    override fun o(inflater: LayoutInflater): View {
        val composeView = ComposeView(u())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { HomeFeed(viewModel, ::refresh) }
        refresh()
        return composeView
    }

    /** The refresh of HomeEntranceFragment.updateUi: two automatic retries. */
    fun refresh() {
        val context = u()
        val tablet = context.resources.configuration.smallestScreenWidthDp >= 600
        // A stored count above 0 enables the video section.
        val hasCount = appPrefs.get(AppPrefs.countSetting, AppPrefs.countSetting.defaultValue) > 0
        val wxInstalled = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") != null
        viewModel.loadPage(2, tablet, hasCount, wxInstalled)
    }
}

@Composable
fun HomeFeed(viewModel: HomeViewModel, onRetry: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val hasContent = state.banner != null || state.focusNews.isNotEmpty() || state.hotKeywords.isNotEmpty() ||
        state.operas.isNotEmpty() || state.shows.isNotEmpty() || state.artists.isNotEmpty() ||
        state.draft.isNotEmpty() || state.faces.isNotEmpty() || state.board != null || state.news.isNotEmpty()
    when {
        state.showError && !hasContent -> Box(
            Modifier.fillMaxSize().clickable {
                viewModel.dismissLoading()
                onRetry()
            },
            contentAlignment = Alignment.Center
        ) { Text(stringResource(R.string.load_failed_tap_retry)) }
        !hasContent && state.showLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        !hasContent -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.home_feed_empty))
        }
        else -> {
            val listState = rememberLazyListState()
            LaunchedEffect(listState) {
                snapshotFlow {
                    val info = listState.layoutInfo
                    (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
                }.distinctUntilChanged().collect { nearEnd -> if (nearEnd) viewModel.loadNews() }
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                state.banner?.let { ad -> item(key = "banner") { FeedRow(ad.title, ad.image) } }
                feedSection("focus", state.focusNews) { FeedRow(it.title, it.imageUrl) }
                feedSection("keyword", state.hotKeywords) { FeedRow(it.text ?: "", null) }
                feedSection("opera", state.operas) { FeedRow(it.title, it.avatar) }
                feedSection("show", state.shows) { FeedRow(it.title, it.avatar) }
                feedSection("artist", state.artists) { FeedRow(it.name, it.avatar) }
                feedSection("video", state.draft) { FeedRow(it.title, it.coverImage) }
                feedSection("face", state.faces) { FeedRow(it.appName, it.modelUrl) }
                state.board?.let { board -> item(key = "board") { FeedRow(board.title, board.avatar) } }
                feedSection("boardOpera", state.boardOperas) { FeedRow(it.title, it.avatar) }
                feedSection("news", state.news) { FeedRow(it.title, it.image) }
                if (state.showLoading) {
                    item(key = "loading") {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}

private fun <T> LazyListScope.feedSection(name: String, rows: List<T>, row: @Composable (T) -> Unit) {
    items(rows.size, key = { "$name$it" }) { row(rows[it]) }
}

/** One feed item: its image (when it has one) and its title. */
@Composable
private fun FeedRow(title: String?, image: String?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (!image.isNullOrEmpty()) {
            e(image, Modifier.size(96.dp, 64.dp))
        }
        Column(Modifier.padding(start = 12.dp)) {
            Text(title.orEmpty(), fontSize = 16.sp)
        }
    }
}
