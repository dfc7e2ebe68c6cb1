/*
 * Immutable pair of millisecond start and end times, with a flag marking whether the range is
 * inclusive.
 */
package unnamed;

public final class TimeRange {
    public final long startMillis;
    public final long endMillis;
    public final boolean inclusive;

    public TimeRange(boolean inclusive, long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.inclusive = inclusive;
    }
}
