/*
 * Animates the animatable to the boxed target value using the default spring.
 */
package unnamed

suspend fun AnimatableAnimateContinuation(animatable: AnimatableValue<LongBox, *>, targetValue: Long) {
    animatable.animateTo(LongBox(targetValue), Animations.DefaultSpring)
}
