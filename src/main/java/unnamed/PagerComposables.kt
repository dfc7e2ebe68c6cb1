/*
 * Lays out a tabbed detail page from top to bottom: title, header, a scrollable tab row and a
 * pager filling the remaining height. Tabs and pager share one PagerState, so swiping moves the
 * selected tab and a tab click moves the pager.
 */
@file:JvmName("PagerComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.HorizontalPager as FoundationPager

/**
 * A detail page with tabs: the title bar, the header, the tab row of [titles] and the pager of
 * their pages. [shownPage] gives what the shown page keeps (its cached state); [headerMin] and
 * [headerMax] are the header's collapsed and full heights, 0 for its own height.
 */
@Composable
fun HorizontalPager(
    state: PagerState,
    titles: List<String>,
    modifier: Modifier?,
    headerMin: Float,
    headerMax: Float,
    shownPage: () -> Any?,
    title: @Composable () -> Unit,
    header: @Composable () -> Unit,
    page: @Composable (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
        title()
        header()
        // With no titles neither tabs nor pager are drawn, only the title and header.
        if (titles.isNotEmpty()) {
            // Clamps the selected index to the last tab because the pager may hold more pages than
            // titles; for example, page 4 with three titles selects index 2.
            ScrollableTabRow(selectedTabIndex = state.currentPage.coerceAtMost(titles.size - 1), edgePadding = 8.dp) {
                // A tab click jumps the pager to its page with scrollToPage, without animation.
                titles.forEachIndexed { index, text ->
                    Tab(
                        selected = state.currentPage == index,
                        onClick = { scope.launch { state.scrollToPage(index) } },
                        text = { Text(text) },
                    )
                }
            }
            FoundationPager(state = state, modifier = Modifier.weight(1f).fillMaxWidth()) { index -> page(index) }
        }
    }
}
