/*
 * Turns tap and drag gestures into selection updates on a SelectionController. Each gesture first
 * checks that the controller is enabled and has player state with a video size. Taps and drag
 * starts also require non-empty text, and a failed check returns false. updateSelection applies
 * the offset, clears anchorPending when the result differs from the remembered anchor, and
 * switches between cursor and selection mode. A drag start with dragType 2 or more records its
 * result as anchor, and onDragEnd hands it to the controller only if no later update moved away
 * from it.
 */
package unnamed;

public final class SelectionGesture implements SelectionGestureHandler
{
    public final SelectionController state;

    /**
     * Selection produced by the last drag start with dragType 2 or more; null until one happens.
     */
    public SelectionUtils anchor;
    /**
     * Stays true only while every update since that drag start has returned the anchor; any
     * differing result clears it.
     */
    public boolean anchorPending = true;

    public SelectionGesture(SelectionController controller) {
        this.state = controller;
    }

    @Override
    public boolean onTap(long textOffset) {
        SelectionController controller = state;
        if (!controller.isEnabled()) return false;
        String text = controller.getSelection().info.text;
        if (text.length() == 0) return false;
        PlayerState currentState = controller.playerState;
        if (currentState == null || currentState.getVideoSize() == null) return false;
        
        updateSelection(controller.getSelection(), textOffset, false, Theme.ModeSix);
        return true;
    }

    @Override
    public boolean onTapWithMode(long textOffset, CoroutineErrors errors) {
        SelectionController controller = state;
        if (!controller.isEnabled()) return false;
        String text = controller.getSelection().info.text;
        if (text.length() == 0) return false;
        PlayerState currentState = controller.playerState;
        if (currentState == null || currentState.getVideoSize() == null) return false;

        updateSelection(controller.getSelection(), textOffset, false, errors);
        return true;
    }

    @Override
    public void onDragEnd() {
        if (anchorPending) {
            state.updateAnchor(anchor);
        }
    }

    @Override
    public boolean onDragStart(long startOffset, CoroutineErrors errors, int dragType) {
        SelectionController controller = state;
        if (!controller.isEnabled()) return false;
        String text = controller.getSelection().info.text;
        if (text.length() == 0) return false;
        PlayerState currentState = controller.playerState;
        if (currentState == null || currentState.getVideoSize() == null) return false;

        DragHandle dragHandle = controller.dragHandle;
        if (dragHandle != null) {
            // A running drag handle is cancelled before the new drag takes over.
            DragHandle.cancel(dragHandle);
        }
        controller.dragPosition = startOffset;
        controller.dragIndex = -1;
        controller.setDragging(true);
        
        // fullDrag is true only here at drag start; taps and drag moves pass false.
        long selectionResult = updateSelection(controller.getSelection(), controller.dragPosition, true, errors);
        if (dragType >= 2) {
            anchorPending = true;
            anchor = new SelectionUtils(selectionResult);
        }
        return true;
    }

    @Override
    public boolean onDrag(long newOffset) {
        SelectionController controller = state;
        PlayerState currentState = controller.playerState;
        if (currentState == null || currentState.getVideoSize() == null || !controller.isEnabled()) return false;

        controller.dragIndex = -1;
        DragHandle dragHandle = controller.dragHandle;
        if (dragHandle != null) {
            DragHandle.cancel(dragHandle);
        }
        // Drag moves always use Theme.ModeSix, like onTap, whatever mode the drag started with.
        updateSelection(controller.getSelection(), newOffset, false, Theme.ModeSix);
        return true;
    }

    public final long updateSelection(SelectionEvent currentSelection, long newOffset, boolean fullDrag, CoroutineErrors errors) {
        long result = state.applySelection(currentSelection, newOffset, fullDrag, false, errors, false, null);
        if (!SelectionUtils.areEqual(result, anchor)) {
            anchorPending = false;
        }
        state.setMode(SelectionUtils.isCollapsed(result) ? SelectionMode.Cursor : SelectionMode.Selection);
        return result;
    }
}
