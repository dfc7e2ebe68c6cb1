/*
 * Waits for the first pointer press and passes it, with every callback unchanged, to
 * detectDragGestures2, which runs the rest of the drag.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.dragGestureCoroutine2(shouldAwaitTouchSlop: () -> Boolean, orientationLock: Orientation?, onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit, onDrag: (PointerInputChange, Offset) -> Unit, onDragCancel: () -> Unit, onDragEnd: (PointerInputChange) -> Unit
    ) {
        // The Initial pass reaches ancestors before descendants. requireUnconsumed = false accepts
        // the press even if another handler has already consumed it.
        val change = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        detectDragGestures2(
            change,
            shouldAwaitTouchSlop,
            orientationLock,
            onDragStart,
            onDrag,
            onDragCancel,
            onDragEnd)
    }
