/*
 * Builds a job that stores the given result and fixes its completed flag once, during
 * construction. The flag is true if any job reached by following FutureJobNode states upward from
 * this one already reports completion. getCompleted returns that stored flag, and
 * getHandlesException always returns true.
 */
package unnamed;

import sun.misc.Unsafe;

public class CompletedRoot
extends JobSupport {
    public final boolean completed;

    public CompletedRoot(PointerResult pointerResult) {
        super(true);
        boolean bl = true;
        this.setResult(pointerResult);
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long offset = JobSupport.STATE_OFFSET;
        // Reads this job's state through a volatile Unsafe read at JobSupport's state offset. Only
        // a FutureJobNode state supplies a job to start the walk from.
        AbstractFutureBase state = (AbstractFutureBase)unsafe.getObjectVolatile(this, offset);
        ParentHandle handle;
        if (state instanceof FutureJobNode) {
            handle = (FutureJobNode)state;
        } else {
            handle = null;
        }
        if (handle != null) {
            JobSupport jobRef = handle.getJob();
            // walk up the parent chain looking for a job that is already completed
            while (true) {
                // The first completed job found ends construction with completed set to true.
                if (jobRef.getCompleted()) {
                    this.completed = bl;
                    return;
                }
                AbstractFutureBase parentState = (AbstractFutureBase)UnsafeHolder.UNSAFE.getObjectVolatile(jobRef, offset);
                ParentHandle parentHandle;
                if (parentState instanceof FutureJobNode) {
                    parentHandle = (FutureJobNode)parentState;
                } else {
                    parentHandle = null;
                }
                if (parentHandle == null) {
                    // The walk stops when a job's state is not a FutureJobNode, and completed then
                    // stays false.
                    break;
                }
                jobRef = parentHandle.getJob();
            }
        }
        bl = false;
        this.completed = bl;
    }

    @Override
    public final boolean getCompleted() {
        return this.completed;
    }

    @Override
    public final boolean getHandlesException() {
        return true;
    }
}
