/*
 * Measures its child unchanged, then uses the child's size and the incoming constraints to refresh
 * the anchors of a shared AnchorState through anchorsFor. When the anchors change, the new set is
 * stored. If the drag lock can be taken, the offset also snaps to the position of the returned
 * value; if a drag holds the lock, that value is only recorded as the target. lookaheadDone limits
 * this work to the first lookahead pass plus every regular pass, and onDetach clears it.
 */
package unnamed;

public final class AnimatedSizeModifier extends NodeBase implements LayoutNodeModifier {
    public AnchorState state;
    public Function2 anchorsFor;
    public DragAxis orientation;
    public boolean lookaheadDone;

    @Override
    public final void onDetach() {
        this.lookaheadDone = false;
    }

    @Override
    public final MeasureOutcome measure(LayoutMeasureScope scope, MeasurableItem measurable, long constraints) {
        PlaceableItem placeable = measurable.measure(constraints);
        // Skipped only for lookahead passes after the first one; regular measure passes always
        // refresh the anchors.
        if (!scope.isLookingAhead() || !this.lookaheadDone) {
            int width = placeable.width;
            // Width in the high 32 bits, height in the low 32 bits.
            long packedSize = placeable.height & 0xffffffffL | (long) width << 32;
            // anchorsFor returns a pair: the new anchor set first and the value to settle on
            // second. For example, width 300 and height 40 reach it packed as 300 << 32 | 40.
            ValuePair valuePair = (ValuePair) this.anchorsFor.invoke(new PackedSize(packedSize), new LayoutConstraints(constraints));
            AnchorState anchorState = this.state;
            StateHolder stateHolder = (StateHolder) valuePair.getFirst();
            Object second = valuePair.getSecond();
            if (!ObjectUtils.areEqual(anchorState.anchors(), stateHolder)) {
                anchorState.anchorsValue.setValue(stateHolder);
                LockState lock = anchorState.dragScope.lock;
                boolean locked = lock.tryLock();
                if (locked) {
                    try {
                        OffsetCell offset = anchorState.offset;
                        float position = ((AnchorMap) anchorState.anchors()).positionOf(second);
                        // NaN means the value has no position in the new anchors, so the offset
                        // stays where it was.
                        if (!Float.isNaN(position)) {
                            OffsetWriter.write(offset, position);
                            anchorState.updateTarget(null);
                        }
                        anchorState.updateCurrent(second);
                    } finally {
                        lock.unlock(null);
                    }
                }
                // The lock is held elsewhere, so the offset is not moved and the value is only
                // recorded as the target.
                if (!locked) {
                    anchorState.updateTarget(second);
                }
            }
        }
        // Once a lookahead pass has measured, the flag stays set until onDetach.
        this.lookaheadDone = scope.isLookingAhead() || this.lookaheadDone;
        return LayoutMeasureScope.layout(scope, placeable.width, placeable.height, new PlacementLambda(scope, 6, this, placeable));
    }
}
