/*
 * Keeps per-sample tables of offsets, sizes, timestamps and flags, which the constructor requires
 * to share one length, and answers floor and ceiling lookups by timestamp. Each lookup binary
 * searches the timestamps directly when they are ascending. Otherwise it searches through
 * sortedTimestampIndices, which must list sample indices in ascending timestamp order. Each lookup
 * returns a sample index or -1.
 */
package unnamed;

/** A sample index. */
public final class SampleIndex {

  public final KeyFormat format;
  public final long[] offsets;
  public final int[] sizes;
  public final int maximumSize;
  public final long[] timestamps;
  public final int[] flags;
  public final int[] sortedTimestampIndices;
  public final boolean timestampsAscending;
  public final long durationUs;
  public final int sampleCount;

  /**
   * Constructs a sample index.
   */
  public SampleIndex(
          KeyFormat format,
          long[] offsets,
          int[] sizes,
          int maximumSize,
          long[] timestamps,
          int[] flags,
          int[] sortedTimestampIndices,
          boolean timestampsAscending,
          long durationUs,
          int sampleCount) {
    Checks.checkArgument(sizes.length == timestamps.length);
    Checks.checkArgument(offsets.length == timestamps.length);
    Checks.checkArgument(flags.length == timestamps.length);

    this.format = format;
    this.offsets = offsets;
    this.sizes = sizes;
    this.maximumSize = maximumSize;
    this.timestamps = timestamps;
    this.flags = flags;
    this.sortedTimestampIndices = sortedTimestampIndices;
    this.timestampsAscending = timestampsAscending;
    this.durationUs = durationUs;
    this.sampleCount = sampleCount;

    // Mark the final sample.
    if (flags.length > 0) {
      // Sets bit 29 in the caller's own array, since flags is stored by reference, not copied.
      flags[flags.length - 1] |= 536870912;
    }
  }

  public int floorIndex(long timeUs) {
    if (this.timestamps.length <= 0)
    {
      return -1;
    }

    if (this.timestampsAscending) {
      return SearchUtil.binarySearchFloor(this.timestamps, timeUs, false);
    }

    int lo = 0;
    int hi = this.sortedTimestampIndices.length - 1;
    int sampleIndex = -1;
    while (lo <= hi) {
      var next = lo + (hi - lo) / 2;
      if (this.timestamps[this.sortedTimestampIndices[next]] <= timeUs) {
        sampleIndex = next;
        lo = next + 1;
      } else {
        hi = next - 1;
      }
    }

    if (sampleIndex == -1)
      return -1;

    // On an exact hit the search steps back to the first entry with that timestamp. For example,
    // with timestamps {0, 40, 20, 20}, sorted indices {0, 2, 3, 1} and timeUs 20, it lands on
    // position 2, steps back to 1 and returns sample 2.
    long timestamp = this.timestamps[this.sortedTimestampIndices[sampleIndex]];
    if (timestamp == timeUs) {
      while (sampleIndex > 0
              && this.timestamps[this.sortedTimestampIndices[sampleIndex - 1]] == timestamp) {
        sampleIndex--;
      }
    }
    return this.sortedTimestampIndices[sampleIndex];
  }

  public int ceilingIndex(long timeUs) {
    if (this.timestamps.length <= 0) {
      return -1;
    }

    if (this.timestampsAscending) {
      return SearchUtil.binarySearchCeil(this.timestamps, timeUs, true);
    }

    int hi = this.sortedTimestampIndices.length - 1;
    int lo = 0;
    int sampleIndex = -1;
    while (lo <= hi) {
      var next = lo + (hi - lo) / 2;
      if (this.timestamps[this.sortedTimestampIndices[next]] >= timeUs) {
        sampleIndex = next;
        hi = next - 1;
      } else {
        lo = next + 1;
      }
    }

    // No timestamp is at or after timeUs, so there is no ceiling.
    if (sampleIndex == -1)
      return -1;

    // On an exact hit the search steps forward to the last entry with that timestamp. With the
    // same example tables and timeUs 20, it lands on position 1, steps to 2 and returns sample 3.
    long timestamp = this.timestamps[this.sortedTimestampIndices[sampleIndex]];
    if (timestamp == timeUs) {

      while (sampleIndex < this.sortedTimestampIndices.length - 1) {
        var nextSampleIndex = sampleIndex + 1;
        if (this.timestamps[this.sortedTimestampIndices[nextSampleIndex]] == timestamp) {
          sampleIndex = nextSampleIndex;
        } else
          break;
      }
    }
    return this.sortedTimestampIndices[sampleIndex];
  }
}
