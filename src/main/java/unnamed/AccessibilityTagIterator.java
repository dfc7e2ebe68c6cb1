/*
 * Holds one set of generic fields (source, tagKey, expectedModCount, index) that its methods read
 * in different ways. With an xe3 as source it works as an iterator: the constructor snapshots
 * modCount and moves to the first slot whose presenceArray entry is non-negative, hasNext compares
 * index with length, and remove deletes the slot at tagKey and then resyncs the snapshot. With a
 * Class as source, setTagDelegate stores a value under the view tag id kept in index, gated by an
 * SDK level kept in tagKey, and subclasses supply readTag, writeTag and shouldSetTag. getShortAt
 * instead treats source as a ByteBuffer, tagKey as a base offset and expectedModCount as a count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class AccessibilityTagIterator {
    /**
     * Returns 0 for any i at or past expectedModCount; otherwise it does an absolute read, e.g.
     * tagKey 8 and i 2 read the short starting at byte 10.
     */
    public int getShortAt(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.source).getShort(this.tagKey + i);
        } else {
            return 0;
        }
    }

    /**
     * Throws through IteratorErrors when the xe3's modCount no longer matches the snapshot taken
     * at construction or after the last remove.
     */
    public void checkForComodification() {
        if (((xe3) this.source).modCount == this.expectedModCount) return;

        IteratorErrors.concurrentModification();
    }

    /**
     * Skips slots whose presenceArray entry is negative and stops at the first non-negative one or
     * at length, so hasNext alone decides whether a live slot remains.
     */
    public void seekPresent() {
        xe3 xe3 = (xe3) this.source;
        while (this.index < xe3.length) {
            int[] iArr = xe3.presenceArray;
            int i = this.index;
            if (iArr[i] >= 0) break;
            this.index = i + 1;
        }
    }

    public AccessibilityTagIterator(int i) {
    }

    public Object source;
    public int tagKey;
    public int expectedModCount;
    public int index;

    public AccessibilityTagIterator(xe3 map) {
        this.source = map;
        // A tagKey of -1 means no slot is pending removal, and remove refuses to act in that
        // state.
        this.tagKey = -1;
        this.expectedModCount = map.modCount;
        seekPresent();
    }

    public boolean hasNext() {
        return this.index < ((xe3) this.source).length;
    }

    public void remove() {
        xe3 xe3 = (xe3) this.source;
        checkForComodification();
        if (this.tagKey != -1) {
            xe3.checkIsMutable$kotlin_stdlib();
            xe3.g(this.tagKey);
            // Resetting tagKey makes a second remove fail until a new current slot is set, and
            // refreshing the snapshot keeps this iterator's own removal from counting as a
            // concurrent change.
            this.tagKey = -1;
            this.expectedModCount = xe3.modCount;
        } else
            CoroutineErrors.illegalState("Call next() before removing element from the iterator.");

    }

    /**
     * Creates the shared kn6 instance on first construction if none exists yet.
     */
    public AccessibilityTagIterator() {
        if (kn6.a == null) {
            kn6.a = new kn6();
        }
    }

    public void setTagDelegate(View view, Object newValue) {
        // When the platform level reaches tagKey, the subclass's writeTag stores the value;
        // otherwise the value goes into the view tag under the id held in index.
        if (Build.VERSION.SDK_INT >= this.tagKey) {
            writeTag(view, newValue);
        } else {
            Object oldValue = null;
            if (Build.VERSION.SDK_INT >= tagKey) {
                oldValue = readTag(view);
            } else {
                // A stored tag counts as the old value only if it is an instance of the Class held
                // in source; anything else is treated as absent.
                Object tag = view.getTag(this.index);
                if (((Class) this.source).isInstance(tag))
                    oldValue = tag;
            }

            // Only when shouldSetTag accepts the change does the view get a delegate: an existing
            // t5 is unwrapped to its inner u5, another delegate is wrapped in a new u5, and a
            // missing one is replaced by a fresh u5, before the tag is written and st6.i is called
            // with expectedModCount.
            if (shouldSetTag(oldValue, newValue)) {
                View.AccessibilityDelegate delegate = st6.e(view);
                u5 newDelegate = null;
                if (delegate != null) {
                    if (delegate instanceof t5) {
                        newDelegate = ((t5) delegate).a;
                    } else {
                        newDelegate = new u5(delegate);
                    }
                }
                st6.n(view, newDelegate != null ? newDelegate : new u5());

                view.setTag(this.index, newValue);
                st6.i(this.expectedModCount, view);
            }
        }
    }

    public abstract Object readTag(View view);

    public abstract void writeTag(View view, Object value);

    public abstract boolean shouldSetTag(Object oldValue, Object newValue);
}
