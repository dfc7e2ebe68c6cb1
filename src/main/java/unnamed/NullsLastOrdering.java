/*
 * Wraps another Ordering so that nulls sort after every non-null value, while non-null pairs use
 * the wrapped order. Changing where nulls go, or reversing, returns orderings built from the
 * wrapped one, and equality and hashing follow it.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class NullsLastOrdering extends Ordering implements java.io.Serializable {

    final Ordering ordering;

    public NullsLastOrdering(Ordering ordering) {
        super(0);
        this.ordering = ordering;
    }

    @Override
    public int compare(@CheckForNull Object left, @CheckForNull Object right) {
        // The same reference, including two nulls, compares as equal. Example: sorting [b, null,
        // a] gives [a, b, null].
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return ordering.compare(left, right);
    }

    @Override
    public <S> Ordering nullsFirst() {
        return ordering.nullsFirst();
    }

    @Override
    public <S> Ordering nullsLast() {
        return this;
    }

    @Override
    public <S> Ordering reverse() {
        // Reversing must also move nulls to the front, so the reversed inner ordering is wrapped
        // nulls-first.
        return ordering.reverse().nullsFirst();
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NullsLastOrdering) {
            NullsLastOrdering that = (NullsLastOrdering) object;
            return this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal wrappers have equal inner orderings and so equal hashes; the XOR keeps this hash
        // apart from the inner ordering's own hash.
        return ordering.hashCode() ^ 0xC9177248;
    }

    @Override
    public String toString() {
        return ordering + ".nullsLast()";
    }

    private static final long serialVersionUID = 0;
}
