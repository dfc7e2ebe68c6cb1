/*
 * Maps incoming timestamps onto a continuous timeline anchored at the timestamp given to reset.
 * The first resolved timestamp fixes an offset that lands it on the anchor, and later timestamps
 * keep their spacing. The two unwrap methods first lift a wrapped value into a cycle of 8589934592
 * units, chosen relative to the last value resolved. Long.MIN_VALUE + 1 marks an unset value
 * throughout. Every public method synchronizes on the instance, and resolveTimestamp uses the same
 * monitor to notify waiters once the offset is set.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampUnwrapper {
   public long lastTimestamp;
   public long lastUnwrapped;
   public long timestampOffset;
   public final ThreadLocal threadLongValue;

   public TimestampUnwrapper(long timestamp) {
      super();
      this.threadLongValue = new ThreadLocal<>();
      this.reset(timestamp);
   }

   public final long resolveTimestamp(long timestampUs) {
      synchronized (this) {
         // Unset input returns unset and leaves all state unchanged.
         if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
         }
         // For example, after reset(1000000), resolving 250 sets the offset to 999750 and returns
         // 1000000; resolving 350 next returns 1000100.
         if (this.timestampOffset == -9223372036854775807L) {
            long base = this.lastTimestamp;
            // When the anchor is Long.MAX_VALUE - 1, the base comes from this thread's ThreadLocal
            // value instead.
            if (base == 9223372036854775806L) {
               Long threadVal = (Long) this.threadLongValue.get();
               base = threadVal;
            }
            this.timestampOffset = base - timestampUs;
            notifyAll();
         }
         this.lastUnwrapped = timestampUs;
         return timestampUs + this.timestampOffset;
      }
   }

   public final synchronized long getLastTimestamp() {
      // Both special anchor values are reported as unset.
      if (this.lastTimestamp != Long.MAX_VALUE && this.lastTimestamp != 9223372036854775806L) {
         return this.lastTimestamp;
      }
      return -9223372036854775807L;
   }

   public final synchronized void reset(long initialTimestamp) {
      this.lastTimestamp = initialTimestamp;
      // Long.MAX_VALUE fixes the offset at 0, so timestamps pass through unchanged. Any other
      // value leaves the offset unset until the next resolveTimestamp.
      if (Long.MAX_VALUE == initialTimestamp) {
         initialTimestamp = 0;
      } else {
         initialTimestamp = -9223372036854775807L;
      }
      this.timestampOffset = initialTimestamp;
      this.lastUnwrapped = -9223372036854775807L;
   }

   public final synchronized long unwrapNearest(long timestampToUnwrap) {
      if (timestampToUnwrap == -9223372036854775807L) {
         return -9223372036854775807L;
      }
      long ts = this.lastUnwrapped;
      if (ts != -9223372036854775807L) {
         long scaledLast = TrackTypeNames.scaleTimestamp(ts, 90000L, 1000000L, RoundingMode.DOWN);
         // Adding half a cycle before dividing rounds to the nearest cycle start; the candidate in
         // the previous cycle then wins if it is closer. For example, with N = 8589934592 and a
         // last value of N + 100, an input of 50 becomes N + 50 rather than 50.
         long closestCycle = (4294967296L + scaledLast) / 8589934592L;
         long previousCycleTimestamp = (closestCycle - 1L) * 8589934592L + timestampToUnwrap;
         timestampToUnwrap = closestCycle * 8589934592L + timestampToUnwrap;
         if (Math.abs(previousCycleTimestamp - scaledLast) < Math.abs(timestampToUnwrap - scaledLast)) {
            timestampToUnwrap = previousCycleTimestamp;
         }
      }
      // The chosen value is rescaled with the two rates swapped before it is resolved.
      return this.resolveTimestamp(TrackTypeNames.scaleTimestamp(timestampToUnwrap, 1000000L, 90000L, RoundingMode.DOWN));
   }

   public final synchronized long unwrapAhead(long timestampToUnwrap) {
      long j = -9223372036854775807L;
      if (timestampToUnwrap == -9223372036854775807L) {
         return j;
      }
      long ts = this.lastUnwrapped;
      if (ts != j) {
         long scaledMax = TrackTypeNames.scaleTimestamp(ts, 90000L, 1000000L, RoundingMode.DOWN);
         long maxCycleStart = scaledMax / 8589934592L;
         long previousCycleTimestamp = maxCycleStart * 8589934592L + timestampToUnwrap;
         long nextCycleTimestamp = maxCycleStart * 8589934592L + 8589934592L + timestampToUnwrap;
         // The first candidate not below the last value is taken. For example, with a last value
         // of N + 100, an input of 50 gives 2N + 50 while an input of 200 gives N + 200.
         if (previousCycleTimestamp >= scaledMax) {
            timestampToUnwrap = previousCycleTimestamp;
         } else {
            timestampToUnwrap = nextCycleTimestamp;
         }
      }
      return this.resolveTimestamp(TrackTypeNames.scaleTimestamp(timestampToUnwrap, 1000000L, 90000L, RoundingMode.DOWN));
   }

}
