/*
 * Predicate that runs its input through function and tests the result with predicate. Equality
 * requires both parts to be equal, the hash XORs their hashes, and toString prints
 * predicate(function).
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public class ComposedPredicate implements Predicate, Serializable {
    private static final long serialVersionUID = 0L;
    final Predicate predicate;
    final ValueFunction function;

    public ComposedPredicate(final Predicate predicate, final ValueFunction function, final EmptyBase marker) {
        // getClass throws NullPointerException on a null predicate or function before either is
        // stored; marker is not kept.
        predicate.getClass();
        this.predicate = predicate;
        function.getClass();
        this.function = function;
    }

    @Override
    public boolean apply(final Object o) {
        return predicate.apply(function.apply(o));
    }

    @Override
    public boolean equals(@CheckForNull final Object o) {
        if (o instanceof ComposedPredicate) {
            final ComposedPredicate other = (ComposedPredicate) o;
            if (function.equals(other.function) && predicate.equals(other.predicate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return function.hashCode() ^ predicate.hashCode();
    }

    @Override
    public String toString() {
        return predicate + "(" + function + ")";
    }
}
