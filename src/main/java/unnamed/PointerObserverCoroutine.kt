/*
 * Runs the gesture loop on the pointer scope with an ObserverPollCoroutine built from the
 * observer.
 */
package unnamed

internal suspend fun pointerObserverCoroutine(
    pointerInputScope: GesturePointerScope,
    observer: ObserverCallbacks,
) {
    CoroutineUtils.runGestureLoop(pointerInputScope, ObserverPollCoroutine(observer, null))
}
