/*
 * When a page is no longer current, this restores scale 1 and a zero offset, and calls
 * onZoomChanged(false) only if one of them had changed.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal fun resetZoom(
    isCurrentPage: Boolean,
    onZoomChanged: (Boolean) -> Unit,
    scale: MutableFloatState,
    offset: MutableState<Offset>
) {
    // 如果不是当前页且已放大/偏移，重置状态
    if (!isCurrentPage && (scale.floatValue != 1f || offset.value != Offset.Zero)) {
        scale.floatValue = 1f
        offset.value = Offset.Zero
        onZoomChanged(false)
    }
}
