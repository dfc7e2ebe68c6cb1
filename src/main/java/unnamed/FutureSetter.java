/*
 * Completes a FutureImpl exceptionally for the current owner. For a reusable future, it first
 * settles its delegate's shared slot with compare-and-swap, then cancels the future with the
 * computed cause. A future that is not reusable also has detachChild called after the cancel.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureSetter extends AbstractFutureBase {
    public final FutureImpl future;

    @Override
    public final void setException(Throwable e) {
        AnimationDuration owner = getOwner();
        FutureImpl future = this.future;
        // The throwable passed on is the one the future computes for this owner.
        Throwable throwable = future.causeFor(owner);
        if (future.isReusable()) {
            g81 current = (g81) future.delegate;
            long offset = g81.h;
            // retries until the shared slot has been updated
            retry:
            while (true) {
                Object state = UnsafeHolder.UNSAFE.getObjectVolatile(current, offset);
                Object claimed = uj5.p;
                // If the slot holds the marker uj5.p, the throwable is swapped in and the method
                // returns without cancelling. The inner loop retries the swap while the slot still
                // holds the marker, and re-reads from the top if the slot has changed.
                if (ComposeKt.isEqual(state, claimed)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(current, g81.h, claimed, throwable)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(current, offset) == claimed);
                    continue;
                }
                // A Throwable already in the slot ends the call with no further change.
                if (state instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    // Any other value is cleared to null, after which the loop exits and the
                    // future is cancelled.
                    if (unsafe.compareAndSwapObject(current, g81.h, state, null)) {
                        break retry;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == state);
            }
        }
        future.cancel(throwable);
        if (!future.isReusable()) {
            future.detachChild();
        }
    }

    public FutureSetter(FutureImpl future) {
        this.future = future;
    }

    @Override
    public final boolean isInterruptible() {
        return true;
    }
}
