/*
 * Answers feature checks by testing whether yue is a member of fixed lists.
 */
package unnamed;

/** Which artist filters this app offers ("yue" against the groups of apps that have them). */
public final class AppHelper {
    private AppHelper() {
    }

    /** The genre filter: "yue" is in the main group (yue, jing, yu, qin, ping, guang). */
    public static boolean hasGenres() {
        // The list is fixed and contains yue, so this returns true on every call; hasSpecial does
        // the same with its longer list.
        return java.util.Arrays.asList("yue", "jing", "yu", "qin", "ping", "guang").contains("yue");
    }

    /** The special-category filter: "yue" is in every group. */
    public static boolean hasSpecial() {
        return java.util.Arrays.asList("hmm", "hmmi", "yue", "jing", "yu", "qin", "ping", "chuan", "guang", "kun").contains("yue");
    }
}
