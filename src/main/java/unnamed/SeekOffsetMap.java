/*
 * Wraps another e16 and shifts its timeline by offset. Times passed in are reduced by offset
 * before the lookup, and times returned by e are raised by it, so callers see a shifted view.
 * recycle returns the object to its owner: an ObjectPool for kind 1, and for kind 0 the target
 * bucket of a CallbackAdapter.
 */
package unnamed;

import java.util.List;

public final class SeekOffsetMap extends TimedSampleBase implements e16 {
    /**
     * 0 from the no-argument constructor and 1 from the pool constructor; this decides how recycle
     * returns the object.
     */
    public final int kind;
    public e16 delegate;
    public long offset;
    public Object owner;

    public SeekOffsetMap(ObjectPool pool) {
        this.kind = 1;
        this.owner = pool;
    }

    @Override
    public final void reset() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        this.delegate = null;
    }

    @Override
    public final List f(long time) {
        e16 subtitle = this.delegate;
        // getClass makes a missing delegate fail with NullPointerException before any lookup.
        subtitle.getClass();
        // For example, with offset 1000 a query at time 1500 asks the delegate for 500.
        return subtitle.f(time - this.offset);
    }

    @Override
    public final int g() {
        e16 subtitle = this.delegate;
        subtitle.getClass();
        return subtitle.g();
    }

    @Override
    public final long e(int index) {
        e16 subtitle = this.delegate;
        subtitle.getClass();
        // The inverse shift: a delegate time of 500 with offset 1000 is reported as 1500.
        return subtitle.e(index) + this.offset;
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls reset first, which drops the delegate, so the bucket only receives
                // cleared instances.
                ItemBucket itemBucket = (ItemBucket) ((CallbackAdapter) this.owner).target;
                reset();
                itemBucket.items.add(this);
                return;
            default:
                ((ObjectPool) this.owner).release(this);
                return;
        }
    }

    @Override
    public final int b(long time) {
        e16 subtitle = this.delegate;
        subtitle.getClass();
        return subtitle.b(time - this.offset);
    }

    public SeekOffsetMap() {
        this.kind = 0;
    }
}
