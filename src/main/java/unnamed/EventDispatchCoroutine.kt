/*
 * Hands each DataEvent from the repository to the callback, then receives the next one.
 */
package unnamed

internal suspend fun EventViewModel.dispatchEvents(event: EventHolder, callback: (DataEvent) -> Unit) {
    // The loop ends on CancelEvent or SingletonHolder and leaves that event in event.element for
    // the caller.
    while (true) {
        when (val current = event.element) {
            is CancelEvent, is SingletonHolder -> break
            is DataEvent -> {
                callback(current)
                event.element = viewChangeRepository?.receive()
            }
            else -> event.element = viewChangeRepository?.receive()
        }
    }
}
