/*
 * Holds a vector image's size, viewport, tint, alpha and mirroring, plus a path list that starts
 * with a single root VectorGroup.
 */
package unnamed;

import java.util.ArrayList;

public final class VectorIcon {
    public final ArrayList paths;
    public final boolean autoMirror;
    public final float defaultWidth;
    public final String name;
    public final float viewportHeight;
    public final long tint;
    public boolean dirty;
    public final int alpha;
    public final float viewportWidth;
    public final float defaultHeight;
    public final VectorGroup root;

    public VectorIcon(float defaultWidth, float defaultHeight, float viewportWidth,
               float viewportHeight, long tint, int alpha, boolean autoMirror, int unused) {
        // bits of the last argument select defaults for the optional values
        long actualTint = (unused & 32) != 0 ? ColorValue.defaultTint : tint;
        // With bit 1 clear, the name is "Filled.Close"; with it set, the name is empty. Bit 32
        // swaps in the default tint, bit 64 forces alpha 5, and bit 128 turns off autoMirror. For
        // example, 96 keeps the name, uses the default tint and sets alpha 5.
        String actualName = (unused & 1) == 0 ? "Filled.Close" : "";
        int actualAlpha = (unused & 64) != 0 ? 5 : alpha;
        boolean actualAutoMirror = (unused & 128) != 0 ? false : autoMirror;

        this.name = actualName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = actualTint;
        this.alpha = actualAlpha;
        this.autoMirror = actualAutoMirror;
        this.paths = new ArrayList<>();
        this.root = new VectorGroup(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.paths.add(this.root);
    }
}
