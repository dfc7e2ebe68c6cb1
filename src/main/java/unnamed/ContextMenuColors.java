/*
 * Immutable value holder for the five colours of a context menu, each stored as a packed long,
 * with field-by-field equality, a combined hash and a readable toString.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        int colorIndex = ColorUtils.defaultIndex;
        // Two instances are equal only when all five colours match under PackedLongs.areEqual,
        // checked in declaration order and stopping at the first mismatch.
        return PackedLongs.areEqual(this.backgroundColor, contextMenuColors.backgroundColor) && PackedLongs.areEqual(this.textColor, contextMenuColors.textColor) && PackedLongs.areEqual(this.iconColor, contextMenuColors.iconColor) && PackedLongs.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && PackedLongs.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public int hashCode() {
        int colorIndex = ColorUtils.defaultIndex;
        // Starts from the background colour's hash times 31 and folds in the text, icon and
        // disabled text colours through ArgPacker.combineHash with factor 31. It then adds the
        // disabled icon hash, so every field that equals compares also feeds the hash.
        int combined = ArgPacker.combineHash(ArgPacker.combineHash(ArgPacker.combineHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return Long.hashCode(this.disabledIconColor) + combined;
    }

    public String toString() {
        String background = ColorUtils.colorToString(this.backgroundColor);
        String text = ColorUtils.colorToString(this.textColor);
        String icon = ColorUtils.colorToString(this.iconColor);
        String disabledText = ColorUtils.colorToString(this.disabledTextColor);
        String disabledIcon = ColorUtils.colorToString(this.disabledIconColor);
        // Builds ContextMenuColors(backgroundColor=..., textColor=..., iconColor=...,
        // disabledTextColor=..., disabledIconColor=...), with each colour rendered by
        // ColorUtils.colorToString.
        StringBuilder builder = UrlBuilder.buildStart("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        UrlBuilder.appendPairs(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
        return UrlBuilder.finishBuild(builder, disabledIcon, ")");
    }
}
