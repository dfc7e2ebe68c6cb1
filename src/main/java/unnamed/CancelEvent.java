/*
 * Immutable event carrying a timestamp and a flag, both fixed at construction.
 */
package unnamed;

public final class CancelEvent extends EventState {
    
    public final long timestamp;
    public final boolean flag;

    public CancelEvent(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }

}
