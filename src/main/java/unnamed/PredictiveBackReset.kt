/*
 * Animates this float value back to 0f from wherever it stands.
 */
package unnamed

internal suspend fun AnimatableValue<Float, *>.resetPredictiveBack() {
    animateTo(0f)
}
