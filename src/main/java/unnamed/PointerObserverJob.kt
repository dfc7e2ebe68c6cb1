package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Starts drag detection and tap detection as two sibling coroutines in the scope, each
 * undispatched so its pointer handling is set up before this function returns.
 */
private fun CoroutineScope.pointerObserverJob(
    pointerInput: PointerInputScope,
    observer: ObserverCallbacks,
    manager: TapSelectionManager,
) {
    launch(start = CoroutineStart.UNDISPATCHED) {
        coroutineScope {
            pointerInput.detectDrags(observer)
        }
    }
    launch(start = CoroutineStart.UNDISPATCHED) {
        // Each tap passes its position to the manager.
        pointerInput.detectTapGestures(onTap = { manager.onTap(it) })
    }
}
