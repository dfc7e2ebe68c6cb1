package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.detectTapAndPressCoroutine(
    onPress: suspend PressScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressScope,
) {
    coroutineScope {
        awaitEachGesture {
            // Started undispatched so the press state is reset before the down arrives, and later
            // launches wait on this job.
            val resetJob = launch(start = CoroutineStart.UNDISPATCHED) {
                pressScope.reset()
            }
            val down = awaitFirstDown()
            down.consume()
            if (onPress !== NoOp) {
                launchAwaitingReset(resetJob) {
                    onPress.invoke(pressScope, down.position)
                }
            }
            // Null means the gesture was cancelled, so the press is cancelled rather than released.
            val up = awaitPointersRelease(PointerEventPass.Main)
            if (up != null) {
                up.consume()
                launchAwaitingReset(resetJob) {
                    pressScope.release()
                }
                // The tap runs after the release is launched.
                onTap?.invoke(up.position)
            } else {
                launchAwaitingReset(resetJob) {
                    pressScope.cancel()
                }
            }
        }
    }
}
