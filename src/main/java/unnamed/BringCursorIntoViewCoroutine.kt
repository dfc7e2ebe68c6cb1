/*
 * Scrolls the cursor into view by mapping the upper 32 bits of the packed selection offsets to a
 * position, then requesting that position's cursor rectangle.
 */
package unnamed

internal suspend fun bringCursorIntoViewCoroutine(
    manager: SelectionController,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    val textLayout = manager.textLayout
    val offset = manager.selection().offsets
    val pos = textLayout.offsetToPosition((offset shr 32).toInt())
    // The !! throws NullPointerException when state or its videoSize is null.
    val layoutResult = manager.state?.videoSize!!.result
    // Keep the cursor position inside the laid-out text.
    val rect = layoutResult.cursorRect(pos.coerceIn(0, layoutResult.layoutInput.text.text.length))
    bringIntoViewRequester.bringIntoView(rect)
}
