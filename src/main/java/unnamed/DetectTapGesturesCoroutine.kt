/*
 * Runs tap handling in a child coroutine scope, passing handleTapGesture that scope and a
 * PressScope built on this pointer input.
 */
package unnamed

private suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ClickCallback?,
    onLongPress: ClickCallback?,
    onPress: Function3<*, *, *>,
    onTap: ClickCallback?
) {
    coroutineScope {
        val pressScope =
            PressScope(this@detectTapGestures)
        runInScope {
            handleTapGesture(this@coroutineScope, pressScope, onDoubleTap, onLongPress, onPress, onTap)
        }
    }

}
