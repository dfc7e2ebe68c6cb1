/*
 * Base class for single-character predicates. It has a factory that picks a matcher class by
 * string length and a helper that renders a char as a Unicode escape.
 */
package unnamed;

public abstract class CharMatcher implements CharPredicate {
    /**
     * An empty string gives the shared empty matcher; one or two characters get dedicated classes;
     * longer strings get the general matcher.
     */
    public static CharMatcher forString(String str) {
        int length = str.length();
        if (length == 0) {
            return EmptyCharMatcher.INSTANCE;
        }
        if (length != 1) {
            return length != 2 ? new GeneralCharMatcher(str) : new TwoCharMatcher(str.charAt(0), str.charAt(1));
        }
        return new SingleCharMatcher(str.charAt(0), 0);
    }

    public static String toUnicodeEscape(char c) {
        char[] cArr = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c >>= 4;
        }
        return String.copyValueOf(cArr);
    }

    public CharMatcher negate() {
        return new GeneralCharMatcher(this);
    }

    public abstract boolean matches(char c);
}
