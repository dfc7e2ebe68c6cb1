package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes a press gesture and manages press interaction lifecycle.
 *
 * Launches a coroutine to emit [PressInteraction2] when the press starts,
 * then awaits release and launches a second coroutine to emit
 * [PressRelease] or [PressCancel], tracking the current
 * pressed state in [mutableState].
 *
 * @param scope The [CoroutineScope] used to launch the interaction updates.
 * @param mutableState Tracks the current press interaction to release.
 * @param interactionSource Destination for press interaction events, or null.
 * @param pressPoint The position at which the press started.
 */
internal suspend fun PressScope.pressGesture(
    scope: CoroutineScope,
    mutableState: BooleanState,
    interactionSource: KeyedValue?,
    pressPoint: Long
) {
    // The start event is emitted in its own coroutine so waiting for release begins at once
    // instead of after the emit suspends.
    scope.launch {
        emitPressStart(mutableState, pressPoint, interactionSource)
    }
    // Suspends until the pointer is lifted or the gesture is cancelled; the result decides release
    // versus cancel.
    val released = awaitRelease()
    // Launched on the same scope, so the end event follows the start event's coroutine rather than
    // this gesture's suspension.
    scope.launch {
        emitPressEnd(mutableState, released, interactionSource)
    }
}
