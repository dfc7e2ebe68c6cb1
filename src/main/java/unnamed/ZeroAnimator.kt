/*
 * Animates a float toward zero one frame at a time. runAnimation steps currentValue through
 * ZeroFrameStep on the frame clock until it is within 0.01 of zero, calling
 * releaseViewIfLeftVisible after each frame. If any value remains, it then runs one FrameCallbacks
 * frame. At the end it always resets the frame time, velocity and running flag.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animSpec: AnimationSpec<Float>) {

    val scope = animSpec.vectorize(Checks.firstPair)
    var isAnimating = false
    var currentValue = 0f
    var velocityState = ZERO_VALUE
    var lastFrameTime: Long = Long.MIN_VALUE

    suspend fun runAnimation(onUpdate: DispatchingLambda2, releaseViewIfLeftVisible: CaseDispatcher) {
        if (isAnimating) {
            Preconditions4.reportIllegalState("animateToZero called while previous animation is running")
        }
        // The scale factor is read from the coroutine context and defaults to 1.0 when that
        // element is absent.
        val originalFrameRate = coroutineContext[ObjectPool.motionScaleKey]?.scaleFactor ?: 1.0f
        isAnimating = true
        try {
            while (abs(currentValue) >= 0.01f) {
                AnimatorListenerBase.frameClock(coroutineContext)
                    .withFrameNanos(ZeroFrameStep(this, originalFrameRate, onUpdate))
                releaseViewIfLeftVisible.invoke()
                // With a zero scale only a single frame is run
                if (originalFrameRate == 0f) break
            }
            // The loop stops below 0.01, so a value such as 0.005 gets one more frame here.
            if (abs(currentValue) != 0f) {
                AnimatorListenerBase.frameClock(coroutineContext)
                    .withFrameNanos(FrameCallbacks(this, 6, onUpdate))
                releaseViewIfLeftVisible.invoke()
            }
        } finally {
            // Resetting in finally lets a later call start fresh even after cancellation or an
            // exception.
            lastFrameTime = Long.MIN_VALUE
            velocityState = ZERO_VALUE
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val ZERO_VALUE = FloatDpOne(0f)
    }
}
