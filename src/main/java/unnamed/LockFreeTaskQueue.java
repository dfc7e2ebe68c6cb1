/*
 * Lock-free queue of Runnables built on a chain of QueueSegments, starting from a new
 * QueueSegment(8, false). The pointer to the current segment is read and swapped through Unsafe
 * volatile access and compare-and-swap on a field offset computed once in the static initializer.
 * addLast, close and removeFirstOrNull each try the current segment first. When that segment
 * reports it cannot serve the call, they move the pointer to cur.next() and retry.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
    public static final long curOffset;
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    /**
     * Result 0 means the task was added, so true is returned. Result 2 returns false. Result 1,
     * and any other code, loops again after rereading the pointer.
     */
    public final boolean addLast(Runnable task) {
        Unsafe unsafe;
        while (true) {
            Unsafe unsafe2 = UnsafeAccess.UNSAFE;
            long j = curOffset;
            QueueSegment cur = (QueueSegment) unsafe2.getObjectVolatile(this, j);
            int result = cur.addLast(task);
            if (result == 0) {
                return true;
            } else if (result == 1) {
                // current segment can't take more: switch to the next one and retry
                QueueSegment next = cur.next();
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                } while (!unsafe.compareAndSwapObject(this, curOffset, cur, next) && unsafe.getObjectVolatile(this, j) == cur);
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        QueueSegment next;
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long j = curOffset;
            QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, j);
            // Returns once the current segment accepts the close; otherwise the queue advances to
            // the next segment and tries again.
            if (cur.close()) {
                return;
            }
            next = cur.next();
            do {
            } while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, j) == cur);
        }
    }

    public final int size() {
        QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, curOffset);
        cur.getClass();
        long j = UnsafeAccess.UNSAFE.getLongVolatile(cur, QueueSegment.stateOffset);
        // tail index minus head index, both packed into the state word
        return 1073741823 & (((int) ((1152921503533105152L & j) >> 30)) - ((int) (1073741823 & j)));
    }

    public final Object removeFirstOrNull() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long j = curOffset;
            QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, j);
            Object d = cur.removeFirstOrNull();
            // Any value other than the REMOVE_FROZEN sentinel is returned as is, null included;
            // the sentinel makes the queue advance and retry.
            if (d != QueueSegment.REMOVE_FROZEN) {
                return d;
            }
            QueueSegment next = cur.next();
            do {
            } while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, j) == cur);
        }
    }

    static {
        try {
            // A failure to find the field is rethrown as is, without a checked-exception wrapper.
            curOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The generic cast lets any Throwable pass through the static initializer unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
