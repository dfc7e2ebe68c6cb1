/*
 * Wraps an int mode code with value-based equality and hashing, and toString maps codes 0, 1 and 2
 * to named labels and any other code to an Invalid label.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int i2) {
        this.value = i2;
    }

    public static String describe(int i) {
        if (i == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (i == 1) {
            return "EmojiSupportMatch.None";
        }
        if (i == 2) {
            return "EmojiSupportMatch.All";
        }
        // A code outside 0 to 2, such as 7, is handed with the Invalid prefix and closing
        // parenthesis to StringFormat.formatInt for the label.
        return StringFormat.formatInt(i, "Invalid(value=", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EmojiSupportMatch) {
            return this.value == ((EmojiSupportMatch) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
