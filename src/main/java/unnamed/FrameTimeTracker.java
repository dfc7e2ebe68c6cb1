/*
 * Judges whether timestamps arrive at a steady cadence. Intervals after the first that differ from
 * the first by more than 1,000,000 set a flag in a 15-slot ring indexed by sample count modulo 15.
 * isStable needs more than 15 samples and no set flag.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimeTracker {
    public long firstTimestamp;
    public long previousDelta;
    public long lastTimestamp;
    public long sampleCount;
    public long inlierCount;
    public long deltaSum;
    public int outlierCount;
    public final boolean[] outlierFlags = new boolean[15];

    public final boolean isStable() {
        return sampleCount > 15 && outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        long count = this.sampleCount;
        if (count == 0) {
            this.firstTimestamp = timestamp;
        } else if (count == 1) {
            // The first interval becomes the fixed reference; previousDelta is never updated after
            // this, so every later interval is judged against it.
            long delta = timestamp - this.firstTimestamp;
            this.deltaSum = delta;
            this.previousDelta = delta;
            this.inlierCount = 1;
        } else {
            long delta = timestamp - this.lastTimestamp;
            int slot = (int) (count % 15L);
            // With a reference of 16,666,667, an interval of 17,000,000 differs by 333,333 and
            // counts as an inlier, clearing that slot's flag if set. An interval of 18,000,000
            // differs by 1,333,333 and flags the slot.
            if (Math.abs(delta - this.previousDelta) <= 1000000) {
                this.inlierCount++;
                this.deltaSum += delta;
                boolean[] flags = this.outlierFlags;
                if (flags[slot]) {
                    flags[slot] = false;
                    this.outlierCount--;
                }
            } else if (!this.outlierFlags[slot]) {
                this.outlierFlags[slot] = true;
                this.outlierCount++;
            }
        }
        this.sampleCount++;
        this.lastTimestamp = timestamp;
    }

    public final void reset() {
        this.sampleCount = 0L;
        this.inlierCount = 0L;
        this.deltaSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
