/*
 * Renders the history page in the search-results theme, reusing the search results screen with a
 * titled tab bar and a back action that finishes the activity.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.history.ResHistoryActivity

/**
 * The history screen: the search results' tabbed lists, one per tab (opera, accompaniment), each
 * listing the listens kept on the device ("::history", OperaHistoryCache).
 */
@Composable
fun HistoryScreen(activity: ResHistoryActivity, tabs: List<*>) {
    SearchResTheme {
        // Any tab element that is not a TabItem is dropped before mapping.
        SearchResScreen(
            stringResource(R.string.res_history),
            tabs.filterIsInstance<TabItem>().map { SearchTab(it.title, it.type, it.keyword) },
            activity::finish
        )
    }
}
