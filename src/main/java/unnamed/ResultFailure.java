/*
 * Helper that finishes a StringBuilder text with a boolean and a closing suffix.
 */
package unnamed;

/** Outlined last step of a generated toString body. */
public final class ResultFailure {
    private ResultFailure() {
    }

    /** Appends value and suffix and returns the text. */
    public static String appendBoolean(StringBuilder sb, boolean value, String suffix) {
        // The boolean is appended as "true" or "false".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
