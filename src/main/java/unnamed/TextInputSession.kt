/*
 * Starts text input whenever the observed writeable flag becomes true, and releases the session
 * state once observation ends.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService

class TextInputSession(
    private val state: PlayerState,
    private val writeableDelegate: SharedState,
    private val textInputService: TextInputService,
    private val manager: SelectionController,
    private val imeOptions: ImeOptions,
) {
    suspend operator fun invoke() {
        try {
            // snapshotFlow skips repeated equal values, so each switch to true starts input once
            // with the current text, and false does nothing. Collection usually lasts until
            // cancellation, and the finally block runs in that case too.
            snapshotFlow { writeableDelegate.value }
                .collect { writeable ->
                    if (writeable) {
                        textInputService.startInput(
                            state.text,
                            imeOptions,
                            manager.onValueChange,
                            manager.onImeActionWithDelay
                        )
                    }
                }
        } finally {
            // Release the session state however the collection ends
            SessionHelper.release(state)
        }
    }
}
