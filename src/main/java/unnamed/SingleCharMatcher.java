/*
 * Matches one character, with the field ch as the mode: 0 matches only the target, and any other
 * value matches every other character.
 */
package unnamed;

public final class SingleCharMatcher extends BaseCharMatcher {
    public final int ch;
    public final char target;

    public SingleCharMatcher(char c, int i) {
        this.ch = i;
        this.target = c;
    }

    @Override
    public final CharMatcher negate() {
        // Any mode other than 0 negates to mode 0; for example, mode 5 becomes 0.
        switch (this.ch) {
            case 0:
                return new SingleCharMatcher(this.target, 1);
            default:
                return new SingleCharMatcher(this.target, 0);
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.ch) {
            case 0:
                return c == this.target;
            default:
                return c != this.target;
        }
    }

    @Override
    public final String toString() {
        int i = this.ch;
        char c = this.target;
        switch (i) {
            case 0:
                // The text names the matcher by its mode, is or isNot, and shows the target
                // through showCharacter.
                return "CharMatcher.is('" + CharMatcher.showCharacter(c) + "')";
            default:
                return "CharMatcher.isNot('" + CharMatcher.showCharacter(c) + "')";
        }
    }
}
