/*
 * Draws the knowledge-card screen from NlgListViewModel's uiState. It shows either a progress bar
 * or a deck of up to three stacked cards, with fixed buttons over it and the activity's banner
 * container at the bottom. While the activity's isRefreshing value is true, the history dialog is
 * shown as well. KnowledgeDeck stacks the cards and gives only the front one to SwipeCard, and a
 * finished swipe reports that card to the view model's onSwiped.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.prinolio.yue.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.ui.nlg.NlgListActivity
import com.telnovan.huangmei.wxapi.MinaUtil

/**
 * The knowledge cards' screen (the app's role of Dispatchers.SearchScreen): the deck on black,
 * close at the top left; search, WeChat share and the history (with its count) at the top right;
 * the banner frame at the bottom; the history dialog while isRefreshing is set.
 */
@Composable
fun NlgListScreen(activity: NlgListActivity) {
    val viewModel = activity.viewModel
    val state by viewModel.uiState.collectAsState()
    // Remembered without keys, so these actions keep the activity they were first built with for
    // as long as this composition lives. By their use below, 2 closes, 3 searches and 4 dismisses
    // the dialog.
    val onClose = remember { NlgListAction(activity, 2) }
    val onSearch = remember { NlgListAction(activity, 3) }
    val onDismiss = remember { NlgListAction(activity, 4) }
    val onHistory = remember { ShowLastFunction(activity) }
    // The share uses the card currently on top.
    val onShare = { state.cards.firstOrNull()?.let { MinaUtil.share(activity, null, it) } }
    // Both handlers get untyped items and cast them to Knowledge, so any other type throws.
    val onWebClick: (Any?) -> Unit = { WebLauncher.openWebPage(activity, (it as Knowledge).webUrl, "", null, null, null, 0) }
    val onTagsClick: (Any?) -> Unit = { activity.ctx.dispatchSearch(activity, 0, (it as Knowledge).tags) }
    // Wide screens show the content at half width.
    val fraction = if (LocalConfiguration.current.screenWidthDp >= 600) 0.5f else 1.0f
    val white = Color.White
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The indicator replaces the deck only while there are no cards and loading is on.
        if (state.cards.isEmpty() && state.loading) {
            LinearProgressIndicator(Modifier.align(Alignment.Center).fillMaxWidth(fraction).padding(horizontal = 16.dp))
        } else {
            // Otherwise the deck is drawn. An empty deck that is not loading draws nothing, which
            // leaves only the buttons on black.
            KnowledgeDeck(
                state.cards, activity.itemsHolder, fraction, viewModel::onSwiped, onWebClick, onTagsClick,
                Modifier.align(Alignment.Center).padding(horizontal = 16.dp),
            )
        }
        // The click sits on the full 50dp square and the inner 10dp padding comes after it, so the
        // icon draws at 30dp while the whole square takes the tap.
        Image(
            painterResource(drawable.ic_close_round), "\u5173\u95ed",
            Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 40.dp).size(50.dp)
                .clickable { onClose.invoke() }.padding(10.dp),
            colorFilter = ColorFilter.tint(white),
        )
        // Items are aligned at the bottom, so the smaller 32dp history icon lines up with the base
        // of the 50dp buttons.
        Row(Modifier.align(Alignment.TopEnd).padding(top = 40.dp), verticalAlignment = Alignment.Bottom) {
            Image(
                painterResource(drawable.ic_search_r), "\u641c\u7d22",
                Modifier.padding(end = 10.dp).size(50.dp).clickable { onSearch.invoke() }.padding(8.dp),
                colorFilter = ColorFilter.tint(white),
            )
            Image(
                painterResource(drawable.ic_wechat_share), "\u5fae\u4fe1\u5206\u4eab",
                Modifier.padding(end = 10.dp).size(50.dp).clickable { onShare() }.padding(10.dp),
                colorFilter = ColorFilter.tint(white),
            )
            Box(Modifier.padding(end = 30.dp, bottom = 10.dp)) {
                Image(
                    painterResource(drawable.ic_last), "\u5386\u53f2\u8bb0\u5f55",
                    Modifier.size(32.dp).clickable { onHistory.invoke() },
                )
                // Badge with the number of history entries.
                if (state.items.isNotEmpty()) {
                    // The badge is a 20dp circle moved 5dp right and 5dp up from the icon's
                    // top-right corner. wrapContentSize centres the count inside it, so 12 entries
                    // show "12".
                    Text(
                        state.items.size.toString(),
                        Modifier.align(Alignment.TopEnd).offset(5.dp, (-5).dp).size(20.dp)
                            .background(colorResource(R.color.logo_yellow), CircleShape).wrapContentSize(),
                        color = colorResource(R.color.yellow), fontSize = 12.sp, textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // The banner frame sits at the bottom centre and is at most 480 wide.
        AndroidView(
            factory = { activity.contentContainer.value as FrameLayout },
            modifier = Modifier.align(Alignment.BottomCenter).widthIn(max = 480.dp).fillMaxWidth(),
        )
        // The dialog is composed only while the activity's isRefreshing value is true, and
        // dismissing it runs onDismiss.
        if (activity.isRefreshing.value) {
            KnowledgeHistoryDialog(state.items) { onDismiss.invoke() }
        }
    }
}

/**
 * The deck: its first three cards stacked, the front one on top, dragged left or right to swipe
 * it away (or sent away by a direction put in swipeState); each swipe goes to onSwiped.
 */
@Composable
fun KnowledgeDeck(
    cards: List<Knowledge>,
    swipeState: SwipeState,
    widthFraction: Float,
    onSwiped: (Knowledge) -> Unit,
    onWebClick: (Any?) -> Unit,
    onTagsClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Only the first three cards are composed; the rest stay hidden until swipes bring them
        // forward.
        cards.take(3).forEachIndexed { i, card ->
            key(card) {
                // The front card is composed first and drawn last; the others sit 26 lower each.
                val cardModifier = Modifier.zIndex((3 - i).toFloat()).offset(y = (26 * i).dp)
                // Only index 0 gets the swipe wrapper, so the cards behind cannot be dragged.
                // After a swipe, the next card becomes index 0 and, kept by its key, takes the
                // wrapper.
                if (i == 0) {
                    FrontKnowledgeCard(card, swipeState, widthFraction, onSwiped, onWebClick, onTagsClick, cardModifier)
                } else {
                    KnowledgeCard(card, widthFraction, onWebClick, onTagsClick, cardModifier)
                }
            }
        }
    }
}

/**
 * Wraps the front card in SwipeCard. The card's stacking modifier comes first and SwipeCard's drag
 * modifier is chained after it, and a finished swipe reports this card to onSwiped.
 */
@Composable
private fun FrontKnowledgeCard(
    card: Knowledge,
    swipeState: SwipeState,
    widthFraction: Float,
    onSwiped: (Knowledge) -> Unit,
    onWebClick: (Any?) -> Unit,
    onTagsClick: (Any?) -> Unit,
    modifier: Modifier,
) {
    SwipeCard(card, swipeState, { onSwiped(card) }) { swipeModifier ->
        KnowledgeCard(card, widthFraction, onWebClick, onTagsClick, modifier.then(swipeModifier))
    }
}
