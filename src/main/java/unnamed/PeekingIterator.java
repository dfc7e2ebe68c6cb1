/*
 * Wraps an iterator so that the next element can be looked at without using it up. hasPeeked and
 * peekedValue buffer at most one element, and hasNext and next take that buffer into account
 * before they touch the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class PeekingIterator implements Iterator {

    public boolean hasPeeked;
    public Object peekedValue;
    public final Iterator iterator;

    public PeekingIterator(final Iterator iterator) {
        // getClass() makes a null iterator fail here with NullPointerException.
        iterator.getClass();
        this.iterator = iterator;
    }

    /**
     * Repeated calls return the same element. On an exhausted iterator this throws whatever the
     * wrapped next() throws.
     */
    public final Object peek() {
        if (!this.hasPeeked) {
            this.peekedValue = this.iterator.next();
            this.hasPeeked = true;
        }
        return this.peekedValue;
    }

    @Override
    public final boolean hasNext() {
        boolean b = true;
        if (!this.hasPeeked) {
            if (!this.iterator.hasNext()) {
                b = false;
            }
            return b;
        }
        // An element is buffered, so there is a next one even if the wrapped iterator has run out.
        return true;
    }

    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        final Object peekedValue = this.peekedValue;
        // Clearing the buffer lets the next call read from the wrapped iterator again.
        this.hasPeeked = false;
        this.peekedValue = null;
        return peekedValue;
    }

    @Override
    public final void remove() {
        // After a peek the wrapped iterator has already moved past the buffered element, so remove
        // would delete the wrong one; it is refused while something is buffered.
        Checks.checkState("Can't remove after you've peeked at next", !this.hasPeeked);
        this.iterator.remove();
    }
}
