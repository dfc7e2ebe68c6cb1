/*
 * Animates progress to 1 over durationMillis with ProgressEasing, but only when entered is already
 * true.
 */
package unnamed

suspend fun enteredProgressCoroutine(
    progress: `Animatable2`,
    durationMillis: Int,
    entered: `BooleanState`
) {
    if (entered.value) {
        progress.animateTo(
            1f,
            tween(durationMillis = durationMillis, easing = ProgressEasing)
        )
    }
}
