/*
 * Character matcher with two modes fixed by the constructor: kind 0 matches any character of a
 * given string, and kind 1 inverts another matcher. The key field holds a sorted char array in
 * mode 0 and the wrapped matcher in mode 1, so every method switches on kind before casting it.
 */
package unnamed;

import java.util.Arrays;

public class CharMatcherImpl extends CharMatcher {
    public final int kind;
    public final Object key;

    public CharMatcherImpl(String string) {
        this.kind = 0;
        this.key = string.toString().toCharArray();
        // Sorting is required because matches uses binary search; duplicate characters are
        // harmless since any hit counts.
        Arrays.sort((char[]) this.key);
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Character argument fails this cast.
                return matches(((Character) obj).charValue());
            default:
                return matches(((Character) obj).charValue());
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.kind) {
            case 0:
                // binarySearch is non-negative only when c is present: for key "ace", c = 'c'
                // gives 1, while 'b' gives a negative insertion point.
                return Arrays.binarySearch((char[]) this.key, c) >= 0;
            default:
                return !((CharMatcher) this.key).matches(c);
        }
    }

    @Override
    public CharMatcher negate() {
        switch (this.kind) {
            case 1:
                // Negating a negation hands back the wrapped matcher instead of wrapping it again.
                return (CharMatcher) this.key;
            default:
                return super.negate();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder("CharMatcher.anyOf(\"");
                for (char ch : (char[]) this.key) {
                    stringBuilder.append(CharMatcher.toUnicodeEscape(ch));
                }
                stringBuilder.append("\")");
                return stringBuilder.toString();
            default:
                return ((CharMatcher) this.key) + ".negate()";
        }
    }

    public CharMatcherImpl(CharMatcher charMatcher) {
        this.kind = 1;
        this.key = charMatcher;
    }
}
