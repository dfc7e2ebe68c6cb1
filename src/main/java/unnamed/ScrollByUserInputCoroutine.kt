/*
 * Applies scrollAmount from the scroll target's anchor inside a user-input-priority mutation of
 * the handler's animatable.
 */
package unnamed

private suspend fun ScrollByUserInputCoroutine(
    handler: FlingHandler,
    scrollAmount: Long,
) {
    handler.animatable.mutate(MutatePriority.UserInput) {
        // The receiver is cast; a scope of another type throws ClassCastException.
        val scrollTarget = (this as AnimatableScrollScope).animatable
        scrollTarget.applyScroll(scrollTarget.anchor, scrollAmount, 1)
    }
}
