/*
 * Orders iterables by comparing their elements pair by pair with a wrapped element comparator, as
 * in dictionary order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class LexicographicalOrdering extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    final Comparator<Object> elementOrder;

    public LexicographicalOrdering(Comparator<Object> comparator) {
        super(0);
        this.elementOrder = comparator;
    }

    /**
     * Returns the first nonzero element comparison, and if one sequence runs out first, the
     * shorter one is smaller. For example, [1, 2] against [1, 2, 3] matches twice; then the left
     * iterator is exhausted while the right is not, giving -1.
     */
    public int compare(Iterable<Object> iterable, Iterable<Object> iterable2) {
        Iterator<Object> it = iterable.iterator();
        Iterator<Object> it2 = iterable2.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!it2.hasNext()) {
                    return 1;
                }
                int iCompare = this.elementOrder.compare(it.next(), it2.next());
                if (iCompare != 0) {
                    return iCompare;
                }
            } else {
                // When both are exhausted and every element compared equal, the sequences are
                // equal.
                return it2.hasNext() ? -1 : 0;
            }
        }
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LexicographicalOrdering) {
            return this.elementOrder.equals(((LexicographicalOrdering) obj).elementOrder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps this hash apart from the element comparator's own hash
        // while staying consistent with equals.
        return this.elementOrder.hashCode() ^ 2075626741;
    }

    @Override
    public String toString() {
        return this.elementOrder + ".lexicographical()";
    }

    @Override
    public int compare(Object o, Object o1) {
        // Bridges the untyped Comparator signature to the Iterable overload; a non-Iterable
        // argument throws ClassCastException.
        return compare((Iterable) o, (Iterable) o1);
    }
}
