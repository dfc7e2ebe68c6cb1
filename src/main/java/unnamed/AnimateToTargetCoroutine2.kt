/*
 * Moves an animatable alpha toward a target: nothing happens when it is already there, a disabled
 * caller gets an instant snap, and otherwise it animates with an interaction inferred from the
 * current value.
 */
package unnamed

suspend fun animateToTargetCoroutine2(
    animatable: `Animatable2`,
    target: AlphaValue,
    enabled: Boolean,
    alphaSet: `AlphaSet`,
    interaction: Interaction?
) {
    // Equal values return at once, so neither snapTo nor an animation is started.
    if (animatable.value != target) {
        if (!enabled) {
            animatable.snapTo(target)
        } else {
            // The interaction that the current value belongs to.
            val targetInteraction: Interaction? =
                when (animatable.value) {
                    AlphaValue(0f) -> PressInteraction(0L)
                    alphaSet.activeAlpha -> HoverInteraction()
                    AlphaValue(0f) -> FocusInteraction()
                    alphaSet.inactiveAlpha -> DragInteraction()
                    else -> null
                }
            // The inferred interaction, which may be null for an unmatched value, is passed
            // together with the caller's own interaction.
            animateWithInteraction(
                animatable,
                target,
                targetInteraction,
                interaction
            )
        }
    }
}
