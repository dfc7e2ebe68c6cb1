/*
 * Waits for the delay and then animates progress to 1 over 240 ms, but only when the transition
 * was joined.
 */
package unnamed

internal suspend fun progressAfterDelay(
    joinedTransition: Boolean,
    delayMillis: Long,
    progress: AnimatableValue<Float, AnimationVector1D>
) {
    if (!joinedTransition) return
    PointerMath.delay(delayMillis)
    val progressValue = 1f
    progress.animateTo(
        progressValue,
        MotionSpecs.tweenSpec(
            durationMillis = 240
        )
    )
}
