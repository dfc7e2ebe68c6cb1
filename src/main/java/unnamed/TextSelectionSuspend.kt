/*
 * Lets the platform adjust a selection in transformed text, then maps the adjusted range back to
 * original offsets and pushes it into the controller if it changed.
 */
package unnamed

suspend fun selectText(
  platformSelectionBehaviors: PlatformSelectionBehaviors,
  text: String,
  transformedSelection: Long,
  selection: SelectionUtils,
  controller: SelectionController,
  offsetMapping: OffsetMapping,
) {
  val textSelection =
    if (text.isEmpty() || SelectionUtils.isCollapsed(transformedSelection)) {
      null
    } else {
      platformSelectionBehaviors.modifyTextSelection(text, transformedSelection)
    }
  if (textSelection != null) {
    val originalSelection = textSelection.packed.let {
      RangeUtils.packRange(
        offsetMapping.transformedToOriginal(it.high), offsetMapping.transformedToOriginal(it.low)
      )
    }
    // Applies only when the range differs from the current selection and the controller still
    // holds the same text.
    if (!SelectionUtils.isSame(originalSelection, selection)&&isSameText(controller.state().value.text,text)) {
    // The controller must use this exact offsetMapping instance.
    if (offsetMapping === controller.offsetMapping ) {
      val newTextFieldValue = copyWith(
        controller.state().value, originalSelection
      )
      controller.onValueChange(newTextFieldValue)
      controller.selection =
        SelectionUtils(originalSelection)
    }
    }
  }
}
