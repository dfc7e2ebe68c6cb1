/*
 * Runs drag detection on the pointer scope, wrapping the same observer in four callback objects
 * told apart by their integer tags.
 */
package unnamed

internal suspend fun dragGestureWaitCoroutine(
    pointerInputScope: GesturePointerScope,
    observer: ObserverCallbacks,
) {
    GestureDetector2.detectDrag(
        pointerInputScope,
        DragCallback(observer, 0),
        CallbackRunner(observer, 0),
        CallbackRunner(observer, 1),
        EndCallback(observer, 17),
    )
}
