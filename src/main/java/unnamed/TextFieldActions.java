/*
 * Three actions on a selection controller, chosen by tag. Tag 0 reports whether the controller is
 * not read-only. Tag 1 selects the whole text. Any other tag runs the controller's onAction if one
 * is set.
 */
package unnamed;

public final class TextFieldActions implements Function0 {
    public final int tag;
    public final SelectionController controller;

    public TextFieldActions(SelectionController controller, int tag) {
        this.tag = tag;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return !this.controller.readOnly;
            case 1:
                // Selects the whole text.
                SelectionController controller = this.controller;
                // The range spans 0 to the text length, so a 5-character text gives 0 to 5.
                SelectionEvent selectionEvent = SelectionController.withSelection(controller.currentValue().annotatedText, RangeUtils.range(0, controller.currentValue().annotatedText.text.length()));
                // The listener is told first. Then the same selection is stored as lastSelection
                // and in value, and refresh(true) runs last.
                controller.onValueChange.invoke(selectionEvent);
                long selection = selectionEvent.selection;
                controller.lastSelection = new SelectionUtils(selection);
                controller.value = SelectionEvent.copy(controller.value, null, selection, 5);
                controller.refresh(true);
                return Unit.a;
            default:
                SelectionController controller2 = this.controller;
                Function0 cb = controller2.onAction;
                if (cb != null) {
                    cb.invoke();
                }
                return Unit.a;
        }
    }
}
