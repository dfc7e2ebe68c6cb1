/*
 * Memoizes the delegate's resolve call for the last set of arguments. The clock is not part of the
 * key, so a repeat call with a matching start, the same source instance and a matching end returns
 * the stored value without calling resolve.
 */
package unnamed;

public final class CachedRangeTracker implements rt4 {
    public final QueryContext delegate;
    public Position lastStart;
    public vx2 lastSource;
    public Position lastEnd;
    public Span cachedResult;

    public CachedRangeTracker(QueryContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long b(Clock outputTimestamp, long baseTimeNs, vx2 swInterval, long swBatchSize) {
        Span cached = this.cachedResult;
        // The source is compared by identity and the two longs through Position.matches; an empty
        // cache or any mismatch recomputes.
        if (cached == null
                || this.lastStart == null || !Position.matches(this.lastStart.value, baseTimeNs)
                || this.lastSource != swInterval
                || this.lastEnd == null || !Position.matches(this.lastEnd.value, swBatchSize)) {
            // The cached fields are replaced only after resolve returns, so if resolve throws, the
            // previous entry stays.
            long result = delegate.resolve(outputTimestamp, baseTimeNs, swInterval, swBatchSize);
            this.lastStart = new Position(baseTimeNs);
            this.lastSource = swInterval;
            this.lastEnd = new Position(swBatchSize);
            this.cachedResult = new Span(result);
            return result;
        }
        return cached.value;
    }
}
