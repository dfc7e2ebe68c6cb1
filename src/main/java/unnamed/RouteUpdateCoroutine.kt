/*
 * Cuts the selection. It removes the selected text from the value, collapses the caret at the
 * selection start and puts the removed text on the clipboard.
 */
package unnamed

suspend fun SelectionController.routeUpdateCoroutine() {
    val selectedText =
            if (!value.selection.collapsed && isEditable() && visualTransformation !is PasswordMask) {
                val text = value.getSelectedText()
                val builder = TextBuilder(value.getTextBeforeSelection(value.annotatedText.text.length))
                builder.append(value.getTextAfterSelection(value.annotatedText.text.length))
                val newText = builder.build()
                val start = value.selection.min
                // Cutting 2..5 of "abcdefg" gives "abfg" with the caret at 2.
                val newValue = SelectionController.createValue(newText, rangeOf(start, start))
                onValueChange.invoke(newValue)
                updateHandleMode(HandleMode.None)
                undoHistory.forceSnapshot = true
                text
            } else null
    // The clipboard is written only after the value change and only when text was removed. A null
    // clipboardManager skips it.
    selectedText?.let { text -> clipboardManager?.setEntry(AudioComposeUtils.toClipEntry(text)) }
}
