package unnamed

/**
 * Collects pointer events in the initial pass and invokes [updateTouchMode] with `true`
 * when the event is not a touch event, and `false` otherwise.
 */
internal suspend fun PointerInputScope2.collectTouchMode(updateTouchMode: ClickCallback) {
    while (true) {
        // The initial pass sees each event before child handlers can consume it.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // True means a non-touch pointer, such as a mouse, was used.
        updateTouchMode.invoke(!PointerEventTypes.isTouch(event))
    }
}
