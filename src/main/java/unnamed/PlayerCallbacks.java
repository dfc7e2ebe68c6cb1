package unnamed;

/**
 * Drag callbacks that move a text cursor handle of a SelectionController. onStart records where
 * the drag begins, zeroes the distance, marks the Cursor handle as dragging and hides the toolbar.
 * onSeek adds each delta, maps start plus distance to a text offset and, when the collapsed
 * selection changes, plays haptics and reports a new value. onStop and onReset clear the dragging
 * handle and the drag position. onStart and most of onSeek do nothing unless the controller has a
 * state with a layout result.
 */
public final class PlayerCallbacks implements ObserverCallbacks {
    public final SelectionController player;

    public PlayerCallbacks(SelectionController player) {
        this.player = player;
    }

    @Override
    public void onStart(long position, CoroutineErrors errors) {
        SelectionController player = this.player;
        long start = Positions.toOffset(player.handlePosition(true));
        PlayerState state = player.state;
        if (state != null) {
            RangeClamp layout = state.getLayoutResult();
            if (layout != null) {
                // dragStart is the handle's offset resolved through the layout, and dragDistance
                // restarts at zero, so onSeek measures every move from this point.
                long resolved = player.dragStart = layout.resolve(start);
                player.setCurrentDragPosition(new LongBox(resolved));
                player.dragDistance = 0L;
                player.setDraggingHandle(HandleType.Cursor);
                player.setShowToolbar(false);
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onSeek(long delta) {
        SelectionController player = this.player;
        // The delta is added before the null checks, so moves made while no layout is available
        // still count toward later positions.
        player.dragDistance = LongBox.plus(player.dragDistance, delta);
        PlayerState state = player.state;
        if (state != null) {
            RangeClamp layout = state.getLayoutResult();
            if (layout != null) {
                // The new position is the start plus the total distance, not the previous position
                // plus the delta, so rounding in the layout never accumulates.
                long position = LongBox.plus(player.dragStart, player.dragDistance);
                player.setCurrentDragPosition(new LongBox(position));
                OffsetMap offsetMap = player.offsetMap;
                LongBox current = player.getCurrentDragPosition();
                // The layout offset is in displayed text and is mapped back through offsetMap to
                // an offset in the original text.
                int offset = offsetMap.toOriginal(layout.offsetAt(current.value, true));
                // Start and end are the same offset, giving a collapsed cursor; for example,
                // offset 5 packs as the range 5 to 5.
                long range = RangeUtils.pack(offset, offset);
                // Work happens only when the cursor actually moves to a new offset, so staying
                // within one character fires no callback or haptics.
                if (!PackedRange.same(range, player.currentValue().selection)) {
                    PlayerState latest = player.state;
                    // Haptics play when there is no state or the field is focused.
                    if (latest == null || (Boolean) latest.focused.getValue()) {
                        Haptics haptics = player.haptics;
                        if (haptics != null) {
                            ((HapticsImpl) haptics).perform(9);
                        }
                    }

                    player.onValueChange.invoke(SelectionController.createValue(player.currentValue().text, range));
                    // The range just reported is remembered as previousSelection.
                    player.previousSelection = new PackedRange(range);
                }
            }
        }
    }

    @Override
    public void onStop() {
        SelectionController player = this.player;
        player.setDraggingHandle(null);
        player.setCurrentDragPosition(null);
    }

    @Override
    public void onReset() {
        SelectionController player = this.player;
        player.setDraggingHandle(null);
        player.setCurrentDragPosition(null);
    }

    @Override
    public void onCancel() {
    }
}
