/*
 * Holds a non-negative position and a second int, each in its own IntState, plus a NearestRange
 * that is fed the same position. The constructor picks the NearestRange bounds from the mode.
 * setPosition checks the position, then writes index, range and offset in that order, so all three
 * move together.
 */
package unnamed;

public final class DualAxisTracker {
    public final int mode;
    public final IntState index;
    public final IntState offset;
    public final NearestRange nearestRange;
    public boolean dirty;
    public Object tag;

    public DualAxisTracker(int initial, int width, int prefetch) {
        mode = prefetch;
        switch (prefetch) {
            case 1:
                index = new IntState(initial);
                offset = new IntState(width);
                // Mode 1 builds the range with 30 and 100; every other mode, including 0, uses 90
                // and 200.
                nearestRange = new NearestRange(initial, 30, 100);
                return;
            default:
                index = new IntState(initial);
                offset = new IntState(width);
                nearestRange = new NearestRange(initial, 90, 200);
        }
    }

    public final void setPosition(int position, int cross) {
        IntState offsetState;
        int currentMode;
        currentMode = mode;
        offsetState = offset;
        NearestRange range = nearestRange;
        IntState indexState = index;
        // Both branches do the same work and differ only in the failure text: mode 0 omits the
        // offending value, while other modes append it, e.g. "(-3)".
        switch (currentMode) {
            case 0:
                boolean nonNegative;
                if (position >= 0) {
                    nonNegative = true;
                } else {
                    nonNegative = false;
                }

                if (!nonNegative) {
                    Requirements.fail("Index should be non-negative");
                }

                indexState.setValue(position);
                range.update(position);
                offsetState.setValue(cross);
                return;
            default:
                if (position < 0) {
                    Requirements.fail("Index should be non-negative (" + position + ")");
                }

                indexState.setValue(position);
                range.update(position);
                offsetState.setValue(cross);
        }
    }
}
