/*
 * Toggles zoom on a double tap. If the current scale is above 1.05, the target is 1.0 with a zero
 * offset. Otherwise the target is 2.5, with an offset built from the screen centre and the tap
 * position and then clamped by ZoomBounds. The callback is told the new zoom state before any
 * animation starts. Then two coroutine bodies, one for scale and one for offset, are handed to the
 * same scope with identical animation spec arguments, and each writes every frame back into its
 * own state holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine class for double-tap zoom events
 */
class DoubleTapZoomCoroutine(
    private val maxWidthPx: Float,
    private val maxHeightPx: Float,
    private val tapOffset: b74,
    private val onZoomChanged: ClickCallback,
    private val scale: mz3,
    private val offsetState: ResultHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Calculating the scaling multiples
        val targetScale = if (scale.g() > 1.05f) 1.0f else 2.5f

        // Calculate the final target offset
        val finalOffset =
            if (targetScale == 1.0f) {
                // Zooming back out to 1.0 always resets the offset to 0L.
                0L
            } else {
                // Calculates the target center point in screen units, packed as two floats
                val screenCenterOffset =
                    ((maxWidthPx / 2f).toRawBits().toLong() shl 32) or
                        ((maxHeightPx / 2f).toRawBits().toLong() and 0xffffffffL)

                // Combine the center point with the tap position
                val tapPointInGraphicsLayer =
                    b74.e(screenCenterOffset, tapOffset.a)

                // The combined point is scaled by targetScale - 1, which is 1.5 for a 2.5 zoom,
                // and then clamped against the maximum size at the target scale.
                ZoomBounds.clampOffset(
                    maxWidthPx,
                    maxHeightPx,
                    targetScale,
                    b74.g(tapPointInGraphicsLayer, targetScale - 1f),
                )
            }

        val animScale = f92.a(scale.g())
        // The current offset is the start value of the offset animation
        val currentOffset = offsetState.value as b74
        // Starting from the offset currently held lets a tap during a running animation continue
        // from where it is.
        val animOffset = AnimatableValue(currentOffset, tk5.j, null, 12)

        // Because this uses the same 1.05 threshold on the target, the callback gets true only
        // when zooming to 2.5.
        val zoomedIn = targetScale > 1.05f
        onZoomChanged(zoomedIn)

        // Scale and offset each get a separate coroutine body, so neither animation waits inside
        // the other.
        ContextRunner.E(
            scope,
            null,
            null,
            ZoomScaleAnimationCoroutine(animScale, targetScale, scale)::invoke,
            3,
        )
        ContextRunner.E(
            scope,
            null,
            null,
            ZoomOffsetAnimationCoroutine(animOffset, finalOffset, offsetState)::invoke,
            3,
        )
    }

    /**
     * Drives the scale animation
     */
    class ZoomScaleAnimationCoroutine(
        private val animScale: AnimatableValue,
        private val targetScale: Float,
        private val scale: mz3,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            // Every animation frame copies the current value into scale, so readers of scale
            // follow the animation.
            animScale.animateTo(
                targetValue = targetScale,
                animationSpec =
                    AnimationSpecFactory.L(
                        250,
                        6,
                        null,
                    ),
            ) { scale.value = value }
        }
    }

    /**
     * Drives the offset animation
     */
    class ZoomOffsetAnimationCoroutine(
        private val animOffset: AnimatableValue,
        private val targetOffset: Long,
        private val offsetState: ResultHolder,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            // Wraps the packed Long back into b74, because the offset animatable works with b74
            // values.
            val targetOffset1 = b74(targetOffset)
            animOffset.animateTo(
                targetValue = targetOffset1,
                animationSpec =
                    AnimationSpecFactory.L(
                        250,
                        6,
                        null,
                    ),
            ) { offsetState.value = value }
        }
    }
}
