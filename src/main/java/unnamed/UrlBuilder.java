/*
 * Static helpers that concatenate strings or extend a StringBuilder, plus one hash-mixing step.
 */
package unnamed;

/** String building and hashCode steps that the compiler outlined from the callers. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder start(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * Mutates sb as well as returning its text.
     */
    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** One step of a data class hashCode: (hash + value) * factor. */
    public static int mixInt(int value, int hash, int factor) {
        // Integer.hashCode returns the int itself: value 3, hash 5 and factor 31 give (5 + 3) * 31
        // = 248.
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** Appends value, label, value2, label2. */
    public static void appendStrings(StringBuilder sb, String value, String label, String value2, String label2) {
        sb.append(value);
        sb.append(label);
        sb.append(value2);
        sb.append(label2);
    }
}
