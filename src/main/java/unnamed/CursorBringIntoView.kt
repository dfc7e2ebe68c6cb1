package unnamed

internal suspend fun CursorBringIntoView(
    bringIntoViewRequester: RevealRequester,
    value: SelectionEvent,
    state: TextInputState,
    layoutResult: TextLayoutResultHolder,
    offsetMapping: OffsetMapper
) {
    val transformedLayout = layoutResult.value
    val offset = offsetMapping.mapToTransformed(value.selection.end)
    // An offset inside the text uses its own cursor rect; zero on empty text gets a synthetic
    // rect; later offsets use the last character.
    val cursorRect = if (offset < transformedLayout.layoutInput.text.string.length) {
        transformedLayout.cursorRectAt(offset)
    } else if (offset == 0) {
        // Empty text: a one-pixel-wide rect as tall as the default text size
        val textDelegate = state.textDelegate
        val defaultSize = computeDefaultTextSize(textDelegate.style, textDelegate.density, textDelegate.fontResolver)
        // The low 32 bits of the packed size give the height.
        Bounds(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
    } else {
        // Offset past the end of the text: use the previous character
        transformedLayout.cursorRectAt(offset - 1)
    }
    bringIntoViewRequester.bringIntoView(cursorRect)
}
