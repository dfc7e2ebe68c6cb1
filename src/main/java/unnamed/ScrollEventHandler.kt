/*
 * Starts a non-trackpad fling from the event delta, scaled by -1 when the event is reversed.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun EventStreaming.handleFling(
    event: CancelEvent
) {
    val scrollDirection = if (event.isReversed) -1f else 1f
    val velocity = FlingCoordinateAdapter.scale(event.delta, scrollDirection)
    flingAnimator.animateFling(velocity, isTrackpad = false)
}
