/*
 * Watches the scroll offset and passes true to the callback when it grows and false when it
 * shrinks.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref.LongRef

internal suspend fun ScrollState.observeToolbarVisibility(onToolbarHiddenChanged: (Boolean) -> Unit) {
    // -1 marks that no offset has been seen yet
    val lastVisibleOffset = LongRef()
    lastVisibleOffset.element = -1L

    snapshotFlow { (state as PointerState).scrollOffset.toLong() }.collect { currentOffset ->
        val previousOffset = lastVisibleOffset.element
        // The first offset only sets the baseline, and equal offsets are ignored. For example, 120
        // after 80 passes true, and 80 after 120 passes false.
        if (previousOffset != -1L && currentOffset != previousOffset) {
            onToolbarHiddenChanged(currentOffset > previousOffset)
        }
        lastVisibleOffset.element = currentOffset
    }
}
