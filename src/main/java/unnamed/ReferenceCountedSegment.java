/*
 * Segment whose single volatile int packs two counts: the upper 16 bits count pointers at 65536
 * each, and the lower bits count what addPointer adds one at a time. The segment counts as removed
 * once the whole word equals getPointerLimit() and a next segment exists, so the last segment is
 * never reported removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferenceCountedSegment extends SegmentBase implements SegmentMarker {
    /**
     * The updater and the raw offset address the same field; the offset serves the Unsafe volatile
     * reads and the compare-and-swap loop.
     */
    public static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedSegment.class, "cleanedAndPointers$volatile");
    public static final long CLEANED_AND_POINTERS_OFFSET;
    private volatile int cleanedAndPointers$volatile;
    public final long segmentId;

    static {
        try {
            CLEANED_AND_POINTERS_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ReferenceCountedSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ReferenceCountedSegment(long segmentId, ReferenceCountedSegment previous, int pointers) {
        super(previous);
        this.segmentId = segmentId;
        // Starts with the given pointer count in the upper bits and zero below; e.g. 2 pointers
        // give 131072.
        cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getPointerLimit();

    public abstract void processEntry(int i, CancellationContext context);

    @Override // unnamed.SegmentMarker
    public final boolean isRemoved() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET) == getPointerLimit() && getNext() != null;
    }

    public final boolean releasePointer() {
        // Drops one pointer and reports whether that left the segment removed.
        return CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -65536) == getPointerLimit() && getNext() != null;
    }

    public final void addPointer() {
        // Adds one to the lower count and calls remove() when the word reaches the limit exactly.
        if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == getPointerLimit()) {
            remove();
        }
    }

    public final boolean tryAddPointer() {
        int pointerLimit;
        do {
            pointerLimit = UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET);
            // Refuses once the segment is removed; otherwise retries the compare-and-swap until
            // one pointer is added with no concurrent change in between.
            if (pointerLimit == getPointerLimit() && getNext() != null) {
                return false;
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, CLEANED_AND_POINTERS_OFFSET, pointerLimit, pointerLimit + 65536));
        return true;
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
