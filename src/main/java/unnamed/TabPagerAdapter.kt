/*
 * Builds HomeActivity's screen in Compose: a pager holding every TabPage's view, a bottom bar of
 * tab icons and titles, and an exit dialog on back. invoke hands the raw page list to homeContent,
 * which casts each entry to TabPage and wraps HomeTabs in the theme. HomeTabs keeps the activity
 * in step with the pager: it gives it a PagerHolder, writes the current page back to tabIndex, and
 * calls onPageShown on page change and on resume once that page's view exists.
 */
package unnamed

import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.HomeActivity
import kotlinx.coroutines.launch

/**
 * Home's content (kind 0): the pager of the tab pages above a bottom tab bar of their icons and
 * titles, and the exit dialog that back opens.
 */
class TabPagerAdapter(
    private val pages: List<*>,
    private val activity: HomeActivity,
    private val kind: Int,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    /**
     * Calls the composable lambda as a plain four-argument function, passing the composer along
     * and 0 as the changed mask.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (homeContent as kotlin.jvm.functions.Function4<List<*>, HomeActivity, Composer, Int, Unit>)
            .invoke(pages, activity, composer, 0)
    }
}

/**
 * Every entry must be a TabPage; anything else throws ClassCastException when home is composed.
 */
private val homeContent: @Composable (List<*>, HomeActivity) -> Unit = { pages, activity ->
    MaterialTheme { HomeTabs(pages.map { it as TabPage }, activity) }
}

@Composable
private fun HomeTabs(pages: List<TabPage>, activity: HomeActivity) {
    val pagerState = rememberPagerState(initialPage = activity.tabIndex) { pages.size }
    val scope = rememberCoroutineScope()
    // Keyed on pagerState, so the activity gets a new PagerHolder only when the pager state itself
    // changes, not on every recomposition.
    remember(pagerState) { activity.pagerAdapter = PagerHolder(pagerState) }
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page and then each change, so tabIndex follows the first
        // page as well as later switches.
        snapshotFlow { pagerState.currentPage }.collect {
            activity.tabIndex = it
            // The shown page refreshes itself once its view exists.
            if (pages[it].getAttachedContext() != null) pages[it].onPageShown()
        }
    }
    // Coming back to home (from login, say) refreshes the shown page too.
    LifecycleResumeEffect(pagerState) {
        val page = pages[pagerState.currentPage]
        if (page.getAttachedContext() != null) page.onPageShown()
        // Nothing needs undoing on pause, but LifecycleResumeEffect requires this block.
        onPauseOrDispose { }
    }
    val dialogVisible = activity.isDialogVisible.value as Boolean
    // Back opens the exit dialog only while it is closed. Once the dialog shows, back reaches the
    // dialog's own onDismissRequest.
    BackHandler(enabled = !dialogVisible) { activity.setDialogVisible(true) }

    Column(Modifier.fillMaxSize().background(colorResource(R.color.home_background))) {
        // Every page stays composed, so each page's view is created once.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            beyondViewportPageCount = pages.size - 1,
            userScrollEnabled = false,
        ) { index ->
            val page = pages[index]
            // Since every page stays composed, this factory runs once per page, and createView is
            // where the page learns its activity.
            AndroidView(factory = { page.createView(LayoutInflater.from(it)) }, modifier = Modifier.fillMaxSize())
        }
        Box(Modifier.fillMaxWidth().height(0.5.dp).background(colorResource(R.color.home_tab_divider)))
        // navigationBarsPadding comes before height, so the 56 dp bar sits above the navigation
        // bar instead of being squeezed by it.
        Row(Modifier.fillMaxWidth().background(colorResource(R.color.home_background)).navigationBarsPadding().height(56.dp)) {
            pages.forEachIndexed { index, page ->
                val selected = pagerState.currentPage == index
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight().selectable(
                        selected = selected,
                        role = Role.Tab,
                        onClick = { scope.launch { pagerState.scrollToPage(index) } },
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    TabIcon(page.iconRes, selected)
                    Text(
                        text = page.title ?: "",
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 11.sp,
                        color = colorResource(if (selected) R.color.home_tab_selected else R.color.home_tab_normal),
                    )
                }
            }
        }
    }
    if (dialogVisible) {
        ExitDialog(activity)
    }
}

/** The tab's selector drawable, drawn in its checked or unchecked state. */
@Composable
private fun TabIcon(iconRes: Int, selected: Boolean) {
    val context = LocalContext.current
    // mutate gives this tab its own drawable state, so setting the checked state here does not
    // affect other users of the same resource.
    val drawable = remember(iconRes) { ContextCompat.getDrawable(context, iconRes)?.mutate() }
    Canvas(Modifier.size(24.dp)) {
        val icon = drawable ?: return@Canvas
        // A selector picks its checked or default child from this state; current is that child,
        // drawn straight into the Compose canvas.
        icon.state = if (selected) intArrayOf(android.R.attr.state_checked) else intArrayOf()
        icon.setBounds(0, 0, size.width.toInt(), size.height.toInt())
        drawIntoCanvas { icon.current.draw(it.nativeCanvas) }
    }
}

/** Asks whether to leave: exit ends the app, background keeps it (and stops the player) out of sight. */
@Composable
private fun ExitDialog(activity: HomeActivity) {
    // Back or an outside tap only hides the dialog, and confirm hides it before exitApp runs.
    AlertDialog(
        onDismissRequest = { activity.setDialogVisible(false) },
        title = { Text(stringResource(R.string.home_exit_title)) },
        text = { Text(stringResource(R.string.home_exit_message)) },
        confirmButton = {
            TextButton(onClick = {
                activity.setDialogVisible(false)
                HomeActivity.exitApp(activity)
            }) { Text(stringResource(R.string.home_exit_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = { HomeActivity.minimizeApp(activity) }) {
                Text(stringResource(R.string.home_exit_minimize))
            }
        },
    )
}
