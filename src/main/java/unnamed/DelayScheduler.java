/*
 * Scheduling contract: resume a continuation, or run a block, after timeMillis.
 */
package unnamed;

public interface DelayScheduler {
    public abstract void scheduleResume(long timeMillis, id0 continuation);

    public abstract b91 scheduleDelayedTask(long timeMillis, Runnable block, tu0 context);
}
