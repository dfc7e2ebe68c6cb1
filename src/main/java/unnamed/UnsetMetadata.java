/*
 * Singleton ForegroundStyle that reports unset values: alpha is NaN, color is
 * ColorValues.UNSPECIFIED and brush is null.
 */
package unnamed;

public final class UnsetMetadata implements ForegroundStyle {
    public static final UnsetMetadata INSTANCE = new UnsetMetadata();

    @Override
    public final float alpha() {
        return Float.NaN;
    }

    @Override
    public final long color() {
        int bits = ColorValues.DEFAULT_BITS;
        return ColorValues.UNSPECIFIED;
    }

    @Override
    public final FillBrush brush() {
        return null;
    }
}
