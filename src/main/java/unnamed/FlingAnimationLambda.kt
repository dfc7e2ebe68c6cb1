/*
 * Animates from the current offset toward the anchor position of the drag target, using the given
 * velocity and spec; a NaN target skips the animation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

suspend fun flingAnimationLambda(
    stateMachine: StateMachine,
    scope: DragScope,
    holder: AnchorsHolder,
    dragTarget: DragTarget,
    velocity: Float,
    animationSpec: FlingSpec,
) {
    val target = (holder as AnchorMap).positionOf(dragTarget)
    if (!target.isNaN()) {
        val lastValue = AtomicReference<Float?>()
        // A NaN current offset starts the animation at 0, so the start value is finite.
        lastValue.set(if (stateMachine.state.offset.value.isNaN()) 0.0f else stateMachine.state.offset.value)
        val start = lastValue.get()!!
        animateValue(start, target, velocity, animationSpec, FlingStepLambda(scope, lastValue, 1))
    }
}
