/*
 * Drives one animated scale value from interaction events. Press-start, hover and press
 * interactions map to firstSize, secondSize and thirdSize, and anything else, including null, maps
 * to defaultSize. animateTo stores the interaction and runs AnimateTo with both the previous and
 * the new interaction, while animateToCurrent replays the stored currentState. Both methods set
 * previousState in finally, so it is updated even when the animation is cancelled.
 */
package unnamed

class ScaleController(
    var defaultSize: Float,
    var firstSize: Float,
    var secondSize: Float,
    var thirdSize: Float
) {
    var previousState: Interaction? = null
    var currentState: Interaction? = null

    /**
     * Starts at the defaultSize given at construction, and later changes to defaultSize do not
     * move it.
     */
    val animatable = AnimatableValue(
        initialValue = AnimationValueFloat(defaultSize),
        typeConverter = Checks.valueConverter
    )

    suspend fun animateTo(interaction: Interaction) {
        val sc = when (interaction) {
            is PressStartInteraction -> firstSize
            is HoverInteraction -> secondSize
            is PressInteraction -> thirdSize
            else -> defaultSize
        }
        currentState = interaction
        try {
            // Skips the call when the target already equals the new size, so repeated events do
            // not restart the animation.
            if (animatable.targetState.value != AnimationValueFloat(sc)) {
                AnimateTo(
                    animatable = animatable,
                    targetScale = sc,
                    previousInteraction = previousState,
                    currentInteraction = interaction
                )
            }
        } finally {
            previousState = interaction
        }
    }

    suspend fun animateToCurrent() {
        val sc = when (currentState) {
            is PressStartInteraction -> firstSize
            is HoverInteraction -> secondSize
            is PressInteraction -> thirdSize
            else -> defaultSize
        }
        if (animatable.targetState.value == AnimationValueFloat(sc)) return
        try {
            animatable.animateValue(AnimationValueFloat(sc))
        } finally {
            previousState = currentState
        }
    }
}
