/*
 * Computes one of four values from a shared DragAnchorState, chosen by kind. Kinds 0 and 1 resolve
 * a target value, kind 2 returns the anchors, and any other kind pairs the anchors with
 * targetValue. Every call reads the state afresh, so each result reflects its fields at the moment
 * of the call.
 */
package unnamed;

public final class DerivedValueSupplier implements Callback0 {
    public final int kind;
    public final DragAnchorState owner;

    public DerivedValueSupplier(DragAnchorState state, int kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DragAnchorState state = this.owner;
        switch (kind) {
            // A non-null pending target always wins. Otherwise a set offset is passed to
            // computeTarget with 0.0f and the current value, and a NaN offset falls back to the
            // current value.
            case 0:
                Object value = state.pendingTarget.getValue();
                if (value != null) {
                    return value;
                }
                float offset = state.offset.getFloat();
                if (!Float.isNaN(offset)) {
                    return state.computeTarget(offset, 0.0f, state.currentValue.getValue());
                }
                return state.currentValue.getValue();
            // Like kind 0, except that with a set offset it looks for the nearest anchor in the
            // direction of movement instead of calling computeTarget.
            case 1:
                Object value2 = state.pendingTarget.getValue();
                if (value2 != null) {
                    return value2;
                }
                float offset2 = state.offset.getFloat();
                if (!Float.isNaN(offset2)) {
                    Object current = state.currentValue.getValue();
                    AnchorMap anchorsInterface = (AnchorMap) state.anchors();
                    float positionOf = anchorsInterface.positionOf(current);
                    // The current value is kept when its anchor position is NaN or already equals
                    // the offset.
                    if (positionOf != offset2 && !Float.isNaN(positionOf)) {
                        Object closest;
                        // The direction flag is true when the offset lies past the current anchor.
                        // For example, an anchor at 100 with an offset of 130 searches with (130,
                        // true); if no anchor is found, the current value is returned.
                        if (positionOf < offset2) {
                            closest = anchorsInterface.closestAnchorInDirection(offset2, true);
                        } else {
                            closest = anchorsInterface.closestAnchorInDirection(offset2, false);
                        }
                        if (closest != null) {
                            return closest;
                        }
                    }
                    return current;
                }
                return state.currentValue.getValue();
            case 2:
                return state.anchors();
            // Any kind other than 0, 1 or 2 lands here and wraps the anchors with the current
            // targetValue in a ValuePair.
            default:
                return new ValuePair(state.anchors(), state.targetValue.getValue());
        }
    }
}
