/*
 * Raises or lowers one counter by one: kind 0 changes a Composer's skippingDisabledCount, and any
 * other kind a TrackingSnapshot's disabledReadCount. DerivedSnapshotState pairs each increment
 * with a decrement in a finally block.
 */
package unnamed;

public final class CounterRef {
    public final int kind;
    public final Object target;

    public CounterRef(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrementCount() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).skippingDisabledCount--;
                break;
            // The target is cast on every call, so a target that does not match its kind throws
            // ClassCastException.
            default:
                ((TrackingSnapshot) this.target).disabledReadCount--;
                break;
        }
    }

    public final void incrementCount() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).skippingDisabledCount++;
                break;
            default:
                ((TrackingSnapshot) this.target).disabledReadCount++;
                break;
        }
    }
}
