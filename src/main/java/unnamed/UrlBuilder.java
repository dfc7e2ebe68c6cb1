package unnamed;

/** String building helpers that the compiler outlined from the callers' concatenations. */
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

    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
