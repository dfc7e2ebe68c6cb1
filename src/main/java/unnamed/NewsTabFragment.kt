/*
 * Shows the home news feed as a tab. The tab passes its view and its shown event to a hosted
 * HomeEntranceFragment, and HomeFeed collects that fragment's view model state and draws it as one
 * lazy list. While no section has content, HomeFeed shows a full-screen error, spinner or empty
 * page instead. Once the last visible row comes within three of the end, it asks the view model
 * for the next news page. Clicks go to handler objects built once per fragment, and section titles
 * open lists through NavigationAction with a kind number.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HomeEntrance
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Home, first tab: the news feed. HomeActivity's first page; the page itself is
 * HomeEntranceFragment (view model, entrances, refresh, clicks), which this page hosts.
 */
class NewsTabFragment : TabPage() {

    /**
     * Created with the tab and never replaced, so the view, the shown event and refresh all reach
     * the same fragment.
     */
    val page = HomeEntranceFragment()

    /** Kept by the hosting activity, so the feed survives the tab's view. */
    val viewModel: HomeViewModel get() = page.viewModel

    override fun onCreatePageView(inflater: LayoutInflater): View = page.createView(inflater)

    override fun onPageShown() = page.onPageShown()

    /**
     * Refreshing the tab runs the fragment's updateUi, the same call that the error page's retry
     * makes.
     */
    fun refresh() = page.updateUi()
}

/**
 * HomeEntranceFragment's content: the entrance row, then the sections of HomeViewModel's state in
 * its order (banner, focus news, hot keywords, operas, shows, artists, videos, face-merge models,
 * board, news), the next news page loading as the end comes into view; the loading and error
 * pages of the state. Section titles open their lists (NavigationAction), items their screens.
 */
@Composable
fun HomeEntranceContent(fragment: HomeEntranceFragment) {
    // entrancesState's value is cast to a list of entrances without a check, and it is read again
    // on each recomposition.
    @Suppress("UNCHECKED_CAST")
    val entrances = fragment.entrancesState.value as List<HomeEntrance>
    HomeFeed(fragment, entrances)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeFeed(fragment: HomeEntranceFragment, entrances: List<HomeEntrance>) {
    val viewModel = fragment.viewModel
    val onRetry = { fragment.updateUi() }
    // Each handler is remembered per fragment, so recompositions pass the same instances to the
    // rows. The number picks what the handler is used for below: 0 news, 1 entrances, 2 keywords,
    // 3 the banner ad.
    val onNews = remember(fragment) { HomeCallbacks(fragment, 0) }
    val onEntrance = remember(fragment) { HomeCallbacks(fragment, 1) }
    val onKeyword = remember(fragment) { HomeCallbacks(fragment, 2) }
    val onAd = remember(fragment) { HomeCallbacks(fragment, 3) }
    val onShow = remember(fragment) { ShowClickHandler(fragment) }
    // HomeItemClickHandler numbers, by where each is used: 0 focus news, 1 operas (both the feed
    // and the board's), 2 artists, 3 videos, 4 face-merge models.
    val onFocus = remember(fragment) { HomeItemClickHandler(fragment, 0) }
    val onOpera = remember(fragment) { HomeItemClickHandler(fragment, 1) }
    val onArtist = remember(fragment) { HomeItemClickHandler(fragment, 2) }
    val onVideo = remember(fragment) { HomeItemClickHandler(fragment, 3) }
    val onFace = remember(fragment) { HomeItemClickHandler(fragment, 4) }
    // Keyed on the view model rather than the fragment, so a new view model gets a new toggle.
    val onBoard = remember(viewModel) { ToggleBoardFunction(viewModel) }
    val onPullRefresh = remember(fragment) { PullRefreshAction(fragment) }
    // Not remembered: each call builds a fresh NavigationAction for the kind and runs it at once;
    // for example, open(3) comes from the news title.
    val open = { kind: Int -> NavigationAction(fragment, kind).invoke(); Unit }
    val state by viewModel.state.collectAsState()
    // Any one non-empty section is enough; videos are held in state.draft. Once there is content,
    // the error and loading flags no longer take the whole screen.
    val hasContent = state.banner != null || state.focusNews.isNotEmpty() || state.hotKeywords.isNotEmpty() ||
        state.operas.isNotEmpty() || state.shows.isNotEmpty() || state.artists.isNotEmpty() ||
        state.draft.isNotEmpty() || state.faces.isNotEmpty() || state.board != null || state.news.isNotEmpty()
    when {
        // An error fills the screen only while nothing is loaded. A tap clears the loading flag
        // first and then reloads through updateUi.
        state.showError && !hasContent -> Box(
            Modifier.fillMaxSize().clickable {
                viewModel.dismissLoading()
                onRetry()
            },
            contentAlignment = Alignment.Center
        ) { Text(stringResource(R.string.load_failed_tap_retry)) }
        // Checked after the error case, so an error with loading still on shows the retry page
        // rather than the spinner.
        !hasContent && state.showLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Neither failed nor loading, yet every section is empty: an empty-feed text is shown.
        !hasContent -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.home_feed_empty))
        }
        else -> {
            val listState = rememberLazyListState()
            // The fragment is given this branch's list state on every recomposition of it.
            fragment.holder = listState
            LaunchedEffect(listState) {
                // Near the end means the last visible index is at least the item count minus 3;
                // with 40 items, index 37 on screen turns it true. With distinctUntilChanged, only
                // a change to true loads a page. Staying near the end does not call again until
                // the flag has gone false and come back.
                snapshotFlow {
                    val info = listState.layoutInfo
                    (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
                }.distinctUntilChanged().collect { nearEnd -> if (nearEnd) viewModel.loadNews() }
            }
            // A pull runs PullRefreshAction: the list goes back to its first item and the online
            // config is fetched again; without a network a toast says so.
            PullToRefreshBox(isRefreshing = false, onRefresh = { onPullRefresh.invoke() }, modifier = Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                if (entrances.isNotEmpty()) {
                    item(key = "entrances") {
                        LazyRow(Modifier.fillMaxWidth()) {
                            // Keys join id, target and position, so two entrances with the same id
                            // and target still get distinct keys, which a lazy list requires.
                            items(entrances.size, key = { "${entrances[it].id}_${entrances[it].targetUrl}_$it" }) {
                                EntranceIcon(entrances[it]) { onEntrance.invoke(entrances[it]) }
                            }
                        }
                    }
                }
                // Sections come in this fixed order. Every key is prefixed with its section name,
                // so keys never clash across sections.
                state.banner?.let { ad -> item(key = "banner") { FeedRow(ad.title, ad.image) { onAd.invoke(ad) } } }
                feedSection("focus", state.focusNews) { FeedRow(it.title, it.imageUrl) { onFocus.invoke(it) } }
                feedSection("keyword", state.hotKeywords) { FeedRow(it.text ?: "", null) { onKeyword.invoke(it) } }
                sectionTitle("opera", "唱段", state.operas) { open(4) }
                feedSection("opera", state.operas) { FeedRow(it.title, it.avatar) { onOpera.invoke(it) } }
                sectionTitle("show", "演出", state.shows) { open(7) }
                feedSection("show", state.shows) { FeedRow(it.title, it.avatar) { onShow.invoke(it, null) } }
                // The artist title is the only one with a long click: a click opens kind 8 and a
                // long click opens kind 1.
                sectionTitle("artist", "角儿", state.artists, onLongClick = { open(1) }) { open(8) }
                feedSection("artist", state.artists) { FeedRow(it.name, it.avatar) { onArtist.invoke(it) } }
                sectionTitle("video", "视频", state.draft) { open(5) }
                feedSection("video", state.draft) { FeedRow(it.title, it.coverImage) { onVideo.invoke(it) } }
                sectionTitle("face", "换脸", state.faces) { open(6) }
                feedSection("face", state.faces) { FeedRow(it.appName, it.modelUrl) { onFace.invoke(it) } }
                // The board's title and row appear whenever a board exists; unlike the other
                // titles, there is no check for rows.
                state.board?.let { board -> item(key = "boardTitle") { SectionTitle("专题", { open(2) }, null) } }
                state.board?.let { board -> item(key = "board") { FeedRow(board.title, board.avatar) { onBoard.invoke() } } }
                // The board's operas show only while it is unfolded (a click on the board row folds it).
                feedSection("boardOpera", if (state.expanded) state.boardOperas else emptyList()) { FeedRow(it.title, it.avatar) { onOpera.invoke(it) } }
                sectionTitle("news", "资讯", state.news) { open(3) }
                feedSection("news", state.news) { FeedRow(it.title, it.image) { onNews.invoke(it) } }
                // With content on screen, loading shows as a spinner row after the news rather
                // than as a full page.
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
}

/**
 * A key is the section name plus the row's position, for example "news0" and "news1", so a key
 * follows the position and not the item.
 */
private fun <T> LazyListScope.feedSection(name: String, rows: List<T>, row: @Composable (T) -> Unit) {
    items(rows.size, key = { "$name$it" }) { row(rows[it]) }
}

/** A section's title; a click opens the section's list. */
private fun <T> LazyListScope.sectionTitle(
    name: String,
    title: String,
    rows: List<T>,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // An empty section gets no title item, so its "<name>Title" key is never added.
    if (rows.isNotEmpty()) item(key = "${name}Title") { SectionTitle(title, onClick, onLongClick) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SectionTitle(title: String, onClick: () -> Unit, onLongClick: (() -> Unit)?) {
    // With onLongClick null only plain clicks are handled. The padding comes after the click
    // modifier, so the whole padded width responds.
    Text(
        title,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    )
}

/** One home entrance: its icon (a drawable, or an address to load) with its title under it. */
@Composable
private fun EntranceIcon(entrance: HomeEntrance, onClick: () -> Unit) {
    Column(
        Modifier.clickable(onClick = onClick).padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconModifier = Modifier.padding(5.dp).size(48.dp)
        when {
            // An icName starting with http is loaded by asyncImage as an image address. Otherwise
            // the drawable ic is drawn, or ic_default when ic is 0.
            entrance.icName.startsWith("http") -> asyncImage(entrance.icName, iconModifier)
            else -> Image(
                painterResource(if (entrance.ic != 0) entrance.ic else com.telnovan.huangmei.R.drawable.ic_default),
                contentDescription = entrance.title,
                modifier = iconModifier
            )
        }
        Text(entrance.title, fontSize = 16.sp, modifier = Modifier.padding(top = 10.dp))
    }
}

/** One feed item: its image (when it has one) and its title; a click opens it. */
@Composable
private fun FeedRow(title: String?, image: String?, onClick: (() -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or empty image leaves just the title, still indented by 12.
        if (!image.isNullOrEmpty()) {
            asyncImage(image, Modifier.size(96.dp, 64.dp))
        }
        Column(Modifier.padding(start = 12.dp)) {
            // A null title is shown as empty text.
            Text(title.orEmpty(), fontSize = 16.sp)
        }
    }
}
