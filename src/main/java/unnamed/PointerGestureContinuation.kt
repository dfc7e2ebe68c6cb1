/*
 * Watches each pointer gesture and treats a touch or stylus press still down after the long-press
 * timeout as a long press. It then calls c on state, and a shared isLongPressed flag lets a
 * launched coroutine call a() once the press ends, if b() holds.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectPointerGesture(state: xe6) = coroutineScope {
    awaitEachGesture {
        val isLongPressed = MutableStateFlow(false)
        val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        // The Initial pass sees each event before child modifiers do, so this detector acts ahead
        // of them.
        val pass = PointerEventPass.Initial

        val inputType = awaitFirstDown(pass = pass).type
        // Only touch and stylus input can start a long press
        if (inputType == PointerType.Touch || inputType == PointerType.Stylus) {
            try {
                // Released before the long press timeout: nothing to do
                withTimeout(longPressTimeout) { waitForUpOrCancellation(pass) }
            } catch (_: PointerEventTimeoutCancellationException) {
                // UNDISPATCHED runs this body at once up to its first suspension, so the flag is
                // set before the release is awaited.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        isLongPressed.value = true
                        (state as af6).c(MutatePriority.PreventUserInput)
                    } finally {
                        if ((state as af6).b()) {
                            isLongPressed.collectLatest { pressed ->
                                if (!pressed) (state as af6).a()
                            }
                        }
                    }
                }
                waitForUpOrCancellation(pass)?.consume()
            } finally {
                // The flag is cleared on every exit, even when there was no long press, so the
                // collector above can call a().
                isLongPressed.value = false
            }
        }
    }
}
