/*
 * One class serving several roles through untyped fields, whose contents depend on the constructor
 * used. As an infinite animation spec it maps play time into a repeating cycle of length
 * durationMs, starting at the offset held in deadline. As a seeker it hands out the position in
 * deadline once. recordFailure keeps the first exception, attaches later ones as suppressed, and
 * rethrows it once a time limit passes. Each method casts exception and source to the type it
 * needs, so calling it on an instance built for another role throws ClassCastException.
 */
package unnamed;

import android.os.SystemClock;

public final class RetryPolicy implements ChunkSeeker , AnimationSpecNode
{
    public Object exception;
    public long durationMs;
    public Object source;
    public long deadline;
    
    /**
     * exception is still null at this point; deadline becomes durationMs plus the int argument,
     * e.g. 300 and 100 give 400.
     */
    public RetryPolicy(final long durationMs, final int deadline) {
        Assertions.checkState(((HeaderBlock)this.exception) == null);
        this.durationMs = durationMs;
        this.deadline = durationMs + deadline;
    }
    
    /**
     * Evaluates the wrapped spec at the time mapped into the current cycle, using the velocity
     * chosen by resolveSyncPosition.
     */
    @Override 
    public final AnimationVector getValueFromNanos(final long n, final AnimationVector initialValue, final AnimationVector targetValue, final AnimationVector initialVelocity) {
        return ((VectorizedSpec)this.exception).getValueFromNanos(this.computeOffset(n), initialValue, targetValue, this.resolveSyncPosition(n, initialValue, initialVelocity, targetValue));
    }
    
    /**
     * deadline takes the entry of the source's long array at the index binarySearchFloor returns
     * for n.
     */
    @Override 
    public final void startSeek(final long n) {
        this.deadline = ((long[])((LongArrayHolder)this.source).array)[TrackTypeNames.binarySearchFloor((long[])((LongArrayHolder)this.source).array, n, true)];
    }
    
    /**
     * The repetition has no end, matching isInfinite.
     */
    @Override 
    public final long getDurationNanos(final AnimationVector initialValue, final AnimationVector targetValue, final AnimationVector initialVelocity) {
        return Long.MAX_VALUE;
    }
    
    @Override 
    public final AnimationVector getVelocityFromNanos(final long n, final AnimationVector initialValue, final AnimationVector targetValue, final AnimationVector initialVelocity) {
        return ((VectorizedSpec)this.exception).getVelocityFromNanos(this.computeOffset(n), initialValue, targetValue, this.resolveSyncPosition(n, initialValue, initialVelocity, targetValue));
    }
    
    /**
     * Keeps the first failure. Without a limit, one is set 200 ms ahead unless
     * ActiveSessions.count is positive. Once elapsed realtime reaches the limit, the kept
     * exception is thrown; otherwise deadline moves 50 ms ahead. E.g. failures at 1000 and 1250
     * with no sessions: limit 1200, then the second failure throws.
     */
    public void recordFailure(final Exception ex) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (((Exception)this.exception) == null) {
            this.exception = ex;
        }
        // -9223372036854775807L, which is Long.MIN_VALUE + 1, marks an unset limit. The getClass
        // call throws NullPointerException if the source's tracker is null.
        if (this.durationMs == -9223372036854775807L) {
            ((SessionTracker)((ProgressSource)this.source).tracker).getClass();
            boolean b = false;
            synchronized (ActiveSessions.LOCK) {
                if (ActiveSessions.count > 0L) {
                    b = true;
                }
            }
            if (!b) {
                this.durationMs = elapsedRealtime + 200L;
            }
        }
        final long durationMs = this.durationMs;
        if (durationMs != -9223372036854775807L && elapsedRealtime >= durationMs) {
            // Skips adding the kept exception to itself, which Throwable.addSuppressed rejects.
            if (((Exception)this.exception) != ex) {
                ((Exception)this.exception).addSuppressed(ex);
            }
            final Exception ex2 = (Exception)this.exception;
            this.exception = null;
            this.durationMs = -9223372036854775807L;
            this.deadline = -9223372036854775807L;
            // All three fields are reset before the kept exception is rethrown unchecked, so the
            // next failure starts a fresh round.
            throw sneakyThrow(ex2);
        }
        this.deadline = elapsedRealtime + 50L;
    }
    
    @Override 
    public final boolean isInfinite() {
        return true;
    }
    
    /**
     * Adds the offset to n and folds the total into one cycle. Restart mode, or an even cycle
     * count, takes the remainder; odd cycles in other modes run backward. With durationMs 100 and
     * deadline 0, n 250 gives 50, and n 150 gives 200 - 150 = 50. A total of zero or less gives 0.
     */
    public long computeOffset(final long n) {
        final long deadline = this.deadline;
        if (deadline + n <= 0L) {
            return 0L;
        }
        final long n2 = deadline + n;
        final long durationMs = this.durationMs;
        final long n3 = n2 / durationMs;
        if (((RepeatMode)this.source) == RepeatMode.Restart || n3 % 2L == 0L) {
            return n2 - n3 * durationMs;
        }
        return (n3 + 1L) * durationMs - n2;
    }
    
    /**
     * Returns deadline only once, encoded as -(deadline + 2), e.g. 0 gives -2. It then sets
     * deadline to -1, so later calls return -1, as does any negative deadline.
     */
    @Override 
    public final long read(final InputReader input) {
        final long deadline = this.deadline;
        if (deadline >= 0L) {
            this.deadline = -1L;
            return -(deadline + 2L);
        }
        return -1L;
    }
    
    /**
     * Requires durationMs other than -1; exception is passed on cast to StreamMetadata.
     */
    @Override 
    public final SeekIndex createSeekMap() {
        Assertions.checkState(this.durationMs != -1L);
        return new ConstantSeekIndex(1, this.durationMs, (StreamMetadata)this.exception);
    }
    
    /**
     * Once offset plus n passes durationMs, the spec's value at durationMs - deadline replaces the
     * initial velocity; before that the given velocity is used.
     */
    public AnimationVector resolveSyncPosition(final long n, final AnimationVector initialValue, final AnimationVector initialVelocity, final AnimationVector targetValue) {
        return (this.deadline + n > this.durationMs) ? ((VectorizedSpec)this.exception).getValueFromNanos(this.durationMs - this.deadline, initialValue, targetValue, initialVelocity) : initialVelocity;
    }
    
    public RetryPolicy() {
    }
    
    /**
     * Both the limit and the deadline start unset.
     */
    public RetryPolicy(final ProgressSource source) {
        this.source = source;
        this.durationMs = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
    }
    
    public RetryPolicy(final String exception, final byte[] source, final long durationMs, final long deadline) {
        this.exception = exception;
        this.source = source;
        this.durationMs = durationMs;
        this.deadline = deadline;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
