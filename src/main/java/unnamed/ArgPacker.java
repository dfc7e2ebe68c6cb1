/*
 * Shares helper steps of generated hashCode and toString code.
 */
package unnamed;

/** Outlined steps of generated hashCode/toString bodies. */
public final class ArgPacker {
    private ArgPacker() {
    }

    /** One step of a data class hashCode: (hash + value's hash) * factor. */
    public static int hashBoolean(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hash 17, factor 31 and true
        // give (17 + 1231) * 31 = 38688; int overflow wraps.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** Appends value, label, value2, label2. */
    public static void appendFields(StringBuilder sb, boolean value, String label, boolean value2, String label2) {
        sb.append(value);
        sb.append(label);
        sb.append(value2);
        sb.append(label2);
    }
}
