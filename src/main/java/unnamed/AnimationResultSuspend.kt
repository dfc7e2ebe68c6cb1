/*
 * Runs one animation on an Animatable2 and reports how it ended. The start velocity and target are
 * written into the animatable first, then a separate AnimationState is driven frame by frame
 * through AnimationFrameBlock. finishAnimation is called whether the run completes or is
 * cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun <T, V : AnimationVector> AnimationResultSuspend(
    animatable: Animatable2<T, V>,
    initialVelocity: T,
    animation: Animation<T>,
    startTime: Long,
    block: ((Animatable2<T, V>) -> Unit)?,
): AnimationResult<T, V> {
    try {
        val internalState = animatable.internalState
        internalState.velocityVector = animatable.typeConverter.convertToVector.invoke(initialVelocity)
        animatable.value.setValue(animation.targetValue)
        animatable.isRunning.setValue( true)
        // The animation runs on this separate state, and Long.MIN_VALUE leaves its finish time
        // unset.
        val currentState = AnimationState(
            internalState.typeConverter,
            internalState.valueState.value,
            copyVector(internalState.velocityVector),
            internalState.lastFrameTimeNanos,
            Long.MIN_VALUE,
            internalState.isRunning,
        )
        // Set by the frame block when the animation had to stop at a bound
        val boundReached = Ref.BooleanRef()
        animate(currentState, animation, startTime, AnimationFrameBlock(animatable, currentState, block, boundReached, 0))
        // BoundReached is reported only if the frame block flagged it; otherwise the run counts as
        // Finished.
        val endReason = if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        animatable.finishAnimation()
        return AnimationResult(currentState, endReason)
    } catch (e: CancellationException) {
        // On cancellation the animatable is still finished, and the exception is then rethrown so
        // cancellation carries on to the caller.
        animatable.finishAnimation()
        throw e
    }
}
