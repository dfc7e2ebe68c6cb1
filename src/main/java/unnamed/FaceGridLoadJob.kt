/*
 * Watches the grid layout and calls onLoadMore near the end, if more pages exist and some patterns
 * are already loaded.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FacePattern

internal suspend fun faceGridLoadJob(
    gridState: LazyGridState,
    hasMore: Boolean,
    facePatterns: List<FacePattern>,
    onLoadMore: () -> Unit,
) {
    snapshotFlow {
        val layoutInfo = gridState.layoutInfo
        val totalItems = layoutInfo.totalItemsCount
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // With 20 items this is true from index 17; snapshotFlow re-emits only when the result
        // flips.
        lastVisible >= totalItems - 3
    }.collect { shouldLoad ->
        if (shouldLoad && hasMore && facePatterns.isNotEmpty()) {
            onLoadMore()
        }
    }
}
