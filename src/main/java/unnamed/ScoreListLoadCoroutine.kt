/*
 * Calls onLoadMore when the last visible index reaches the final score and more remain.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.OperaScore

/**
 * 监听列表滚动位置，滑到末尾且还有更多时回调加载更多
 */
suspend fun scoreListLoadCoroutine(
    listState: ScrollState,
    hasMore: Boolean,
    scores: List<OperaScore>,
    onLoadMore: Function0<Unit>
) {
    snapshotFlow { listState.lastVisibleIndex }.collect { lastIndex ->
        if (hasMore && lastIndex >= scores.size - 1) {
            onLoadMore()
        }
    }
}
