/*
 * Builds the clip before any collapse, so the clipboard gets the text that was selected before the
 * selection is cancelled.
 */
package unnamed

/**
 * 将当前选中文本对象存入剪贴板 (Clipboard)；
 * cancelSelection 为 true 时把 Selection 折叠到末尾，并把模式重置为 None。
 */
suspend fun SelectionController.cancelSelectionIfNeeded(cancelSelection: Boolean) {
    // An empty selection or ProtectedMode yields null, so the clipboard is left untouched.
    if (!currentSelection().range.isEmpty && mode !is ProtectedMode) {
        val result = SelectionFactory.createResult(currentSelection())
        if (cancelSelection) {
            val end = currentSelection().range.endIndex
            val range = RangeUtils.create(end, end)
            clickCallback(SelectionController.createEvent(currentSelection().anchor, range))
            updateMode(SelectionMode.None)
        }
        result
    } else {
        null
    }?.let { clipboard?.setClip(it.toClipEntry()) }
}
