/*
 * Density implementation that holds a fixed density and font scale and delegates sp/px number
 * conversion to a DensityConverter. pxToSp packs the converted number with the unit tag
 * 4294967296L, and spToPxValue accepts only values carrying that same tag.
 */
package unnamed;

public final class DensityWithConverter implements Density {

    public final float density;
    public final float fontScale;

    public final DensityConverter converter;

    public DensityWithConverter(float density, float fontScale, DensityConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter that = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode used below.
        if (Float.compare(this.density, that.density) != 0 || Float.compare(this.fontScale, that.fontScale) != 0) {
            return false;
        }
        return this.converter.equals(that.converter);
    }

    @Override
    public final int hashCode() {
        // The hash is density's hash times 31, folded with fontScale by hashFloat, then plus the
        // converter's hash.
        int result = Float.hashCode(this.density) * 31;
        int combined = ComposeUtils.hashFloat(this.fontScale, result, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }

    @Override
    public final long pxToSp(float v) {
        return TextUnitPacker.pack(4294967296L, this.converter.convertToSp(v));
    }

    @Override
    public final float spToPxValue(long value) {
        // The unit tag is split out of the packed long by LongSplitter. Any other tag reports
        // "Only Sp can convert to Px" and falls back to 0 if reporting returns.
        if (UnitTypes.isSame(LongSplitter.unitBits(value), 4294967296L)) {
            float sp = LongSplitter.floatValue(value);
            return this.converter.convertFromSp(sp);
        }

        CoroutineErrors.reportError("Only Sp can convert to Px");
        return 0.0f;
    }
}
