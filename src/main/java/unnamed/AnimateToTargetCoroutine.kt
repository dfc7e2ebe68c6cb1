/*
 * Moves an animatable's target to a new float: it returns at once if the target already matches,
 * snaps when disabled, and otherwise animates with an interaction chosen from the current target.
 */
package unnamed

internal suspend fun animateToTargetCoroutine(
    animatable: AnimatableValue,
    target: Float,
    enabled: Boolean,
    owner: AnimationOwner,
    interaction: Interaction
) {
    if (AnimationValueFloat.areEqual(animatable.targetState.value.amount, target)) return

    if (!enabled) {
        animatable.snapTo(AnimationValueFloat(target))
        return
    }

    val current = animatable.targetState.value.amount
    // Example: a current target of 0.0 picks PressInteraction2(0L), one equal to owner.hoverTarget
    // picks HoverInteraction, and any other value passes null.
    val next: Interaction? = when {
        AnimationValueFloat.areEqual(current, 0.0f) -> PressInteraction2(0L)
        AnimationValueFloat.areEqual(current, owner.hoverTarget) -> HoverInteraction()
        AnimationValueFloat.areEqual(current, 0.0f) -> PressInteraction()
        else -> null
    }

    AnimateTo.animate(animatable, target, next, interaction)
}
