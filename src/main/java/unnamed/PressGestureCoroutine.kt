package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for the gesture: waits for the job, then emits a press followed by its release
 */
class PressGestureCoroutine(
    private val job: PointerResult,
    private val offset: Long,
    private val interactionSource: KeyedValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing is emitted until this result is available.
        job.awaitResult()
        val press = PressInteraction2(offset)
        val release = PressInteractionRelease(press)
        // The press goes out first because the release refers to it.
        interactionSource.emit(press)
        interactionSource.emit(release)
    }
}
