/*
 * Turns a drag position into a pixel delta from the slider's current fraction value and stores it
 * in deltaAccumulator.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

internal fun SliderState.dragOffset(
    scope: ScopeReceiver,
    offset: Offset
) {
    // A horizontal drag while dragging is measured from the track's far end, so width 300 and x
    // 100 give 200.
    val totalPixel = if (orientation == Orientation.Horizontal && dragging) {
        _horizontalTrackWidth - offset.x
    } else if (orientation == Orientation.Horizontal) {
        offset.x
    } else {
        offset.y
    }
    val deltaToTarget = totalPixel - fractionState.value
    deltaAccumulator = deltaToTarget
}
