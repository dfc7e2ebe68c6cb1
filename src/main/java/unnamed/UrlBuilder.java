package unnamed;

/** Outlined steps of generated hashCode/toString bodies. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** One step of a data class hashCode: (hash + value) * factor. */
    public static int mixInt(int value, int hash, int factor) {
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
