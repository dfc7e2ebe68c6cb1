/*
 * State exposing an index range around a position, aligned to pages and widened by padding.
 * setPosition recomputes the range and pushes it into the held state, but only when the position
 * actually changes.
 */
package unnamed;

public final class RangeWindowState implements SharedState {
    public final int pageSize;
    public final int padding;
    public final aj4 rangeState;
    public int position;

    public RangeWindowState(int position, int pageSize, int padding) {
        this.pageSize = pageSize;
        this.padding = padding;
        // Rounds down to the page start, then widens by padding, with the start clamped at 0.
        // Position 25 with page size 10 and padding 5 gives a range from 15 to 35; position 3
        // gives 0 to 15. A page size of 0 throws ArithmeticException.
        int windowStart = position / this.pageSize * this.pageSize;
        IndexRange range = CallbackBase.range(Math.max(windowStart - padding, 0), windowStart + pageSize + padding);
        this.rangeState = new aj4(range, StatePolicy.DEFAULT);
        this.position = position;
    }

    @Override
    public final Object getValue() {
        return rangeState.getValue();
    }

    public final void setPosition(int pos) {
        // A move within the same page still stores a new range, equal to the old one.
        if (pos != this.position) {
            this.position = pos;
            int windowStart = pos / this.pageSize * this.pageSize;
            IndexRange range = CallbackBase.range(Math.max(windowStart - this.padding, 0), windowStart + this.pageSize + this.padding);
            rangeState.setValue(range);
        }
    }

}
