/*
 * Immutable value holding a label with start and end times; no ordering between the two times is
 * enforced.
 */
package unnamed;

public final class TimeRange2 {

    public final String label;
    public final long startTimeUs;
    public final long endTimeUs;


    public TimeRange2(long startTimeUs, long endTimeUs, String label) {
        this.label = label;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
