/*
 * Builds two shared strings once, when the class loads: divider from "H" and the count 10, and
 * dividerBlock as two dividers joined by a newline.
 */
package unnamed;

public abstract class Separators {
    public static final String divider;
    public static final String dividerBlock;

    static {
        divider = StringUtilsKt.repeat(10, "H");
        dividerBlock = UrlBuilder.join(Separators.divider, "\n", Separators.divider);
    }
}
