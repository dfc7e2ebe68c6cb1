/*
 * Immutable holder of six packed long colors covering normal, disabled, border and focused
 * appearance. Equality and hashing cover all six fields.
 */
package unnamed;

public final class ColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long focusedColor;

    public ColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long focusedColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.focusedColor = focusedColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        int i = ColorPalette.stable;
        // Every field is compared through ColorMath.isEqual in declaration order, and the
        // comparison stops at the first mismatch.
        return ColorMath.isEqual(this.containerColor, colorSet.containerColor) && ColorMath.isEqual(this.contentColor, colorSet.contentColor) && ColorMath.isEqual(this.disabledContainerColor, colorSet.disabledContainerColor) && ColorMath.isEqual(this.disabledContentColor, colorSet.disabledContentColor) && ColorMath.isEqual(this.borderColor, colorSet.borderColor) && ColorMath.isEqual(this.focusedColor, colorSet.focusedColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorPalette.stable;
        // The hash starts from containerColor's Long.hashCode times 31. ArgPacker.hashLong then
        // folds in contentColor, disabledContainerColor, disabledContentColor and borderColor,
        // each call receiving the multiplier 31. focusedColor's hash is added last without another
        // multiply. Any field added to equals must be added to this chain as well.
        int iHashCode = ArgPacker.hashLong(ArgPacker.hashLong(ArgPacker.hashLong(ArgPacker.hashLong(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.disabledContainerColor), 31, this.disabledContentColor), 31, this.borderColor);
        return Long.hashCode(this.focusedColor) + iHashCode;
    }
}
