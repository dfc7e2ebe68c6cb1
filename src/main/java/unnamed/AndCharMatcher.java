/*
 * Matches a char only when both wrapped matchers match it, and calls the second matcher only after
 * the first has matched.
 */
package unnamed;

import java.util.Objects;

public final class AndCharMatcher extends CharMatcher {
    public final CharMatcher first;
    public final CharMatcher second;

    public AndCharMatcher(CharMatcher first, CharMatcher second) {
        this.first = first;
        // Only second is null-checked here, so a null first fails later, on the first call to
        // matches.
        this.second = Objects.requireNonNull(second);
    }

    @Override
    public final boolean matches(char c) {
        return this.first.matches(c) && this.second.matches(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }

    @Override
    public final boolean apply(Object x0) {
        // Casts and unboxes its argument, so anything that is not a Character, or null, throws.
        return matches((Character) x0);
    }
}
