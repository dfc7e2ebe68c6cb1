/*
 * Passes the list's current scroll-in-progress flag, then each change of it, to the callback until
 * the coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun LazyListState.scrollStateCollector(onScrollStateChange: (Boolean) -> Unit) =
        snapshotFlow { isScrollInProgress }
                .collect {
                    onScrollStateChange(it)
                }
