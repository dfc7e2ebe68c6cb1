/*
 * Handles one press gesture. It consumes the first down and reports its position, then waits on
 * the Main pass for the up and consumes it.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class DownDelayDispatcher(
    private val onDown: (Offset) -> Unit
) {

    suspend fun AwaitPointerEventScope.dispatch() {
        val downChange = awaitFirstDown()
        downChange.consume()
        onDown.invoke(downChange.position)
        val upChange = waitForUpOrCancellation(PointerEventPass.Main)
        // waitForUpOrCancellation returns null when the gesture is cancelled, and then nothing is
        // consumed.
        upChange?.consume()
    }
}
