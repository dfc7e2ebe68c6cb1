/*
 * Mutable record of a runnable due at a time fixed when the object is built. The three-argument
 * constructor sets kind 0 and group 0; the four-argument one sets kind 1 and takes the group from
 * the caller.
 */
package unnamed;

public final class DelayedTask {
    public final int kind;
    public final Runnable action;
    public boolean done = false;
    public long dueTime;
    public final int group;
    public final String label;
    public long lastRunTime = 0L;

    public DelayedTask(String label, int delay, Runnable action) {
        this.kind = 0;
        this.label = label;
        this.group = 0;
        this.action = action;
        // The delay counts from construction, so dueTime is the clock value then plus delay.
        this.dueTime = AppClock.now() + delay;
    }

    public DelayedTask(String label, int delay, int group, Runnable action) {
        this.kind = 1;
        this.label = label;
        this.group = group;
        this.action = action;
        this.dueTime = AppClock.now() + delay;
    }
}
