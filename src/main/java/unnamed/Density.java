/*
 * Converts between dp, px and sp using the density and font scale supplied by each implementation.
 * Sp input must carry the type tag checked by TextUnitTypes, or Logger2.fail is called. Sp values
 * are first scaled into dp, then multiplied by density into px. At a font scale of 1.03 or more, a
 * DensityRegistry converter is used when one exists; otherwise the scaling is linear. Packed sizes
 * hold two floats in the high and low 32 bits.
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    default float spToPx(long sp) {
        // With font scale 1.0 and density 2, 14 sp becomes 14 dp through spToPxValue, then 28 px
        // through dpToPx.
        if (!TextUnitTypes.matches(LongSplitter.rawType(sp), 4294967296L)) {
            Logger2.fail("Only Sp can convert to Px");
        }
        return dpToPx(spToPxValue(sp));
    }

    default long dpToSp(float dp) {
        return pxToSp(pxToDp(dp));
    }

    default float intPxToDp(int it) {
        return it / getDensity();
    }

    default float pxToDp(float it) {
        return it / getDensity();
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default int roundSpToPx(long sp) {
        return Math.round(spToPx(sp));
    }

    default long pxToSp(float px) {
        float[] scales = DensityRegistry.scaleTable;
        // Below 1.03, or when forScale returns null, px is simply divided by the font scale.
        if (getFontScale() >= 1.03f) {
            DensityConverter it = DensityRegistry.forScale(getFontScale());
            return ContextRunner.pack(4294967296L, it != null ? it.toSp(px) : px / getFontScale());
        } else {
            return ContextRunner.pack(4294967296L, px / getFontScale());
        }
    }

    default long toDpSize(long pxSize) {
        // The value 9205357640488583168L is passed through unchanged instead of being unpacked and
        // scaled.
        if (pxSize != 9205357640488583168L) {
            return SizeFactory.create(pxToDp(Float.intBitsToFloat((int) (pxSize >> 32))), pxToDp(Float.intBitsToFloat((int) (pxSize & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default int dpToRoundedPx(float dp) {
        float px = dpToPx(dp);
        // Any infinite result, positive or negative, is clamped to Integer.MAX_VALUE before
        // rounding.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float spToPxValue(long sp) {
        if (!TextUnitTypes.matches(LongSplitter.rawType(sp), 4294967296L)) {
            Logger2.fail("Only Sp can convert to Px");
        }
        float[] scales = DensityRegistry.scaleTable;
        if (getFontScale() >= 1.03f) {
            DensityConverter it = DensityRegistry.forScale(getFontScale());
            if (it != null) {
                return it.toDp(LongSplitter.rawValue(sp));
            }
            return getFontScale() * LongSplitter.rawValue(sp);
        }
        return getFontScale() * LongSplitter.rawValue(sp);
    }

    default long toPxSize(long dpSize) {
        if (dpSize != 9205357640488583168L) {
            // Masking the low half stops the sign extension of the height bits from overwriting
            // the width stored in the high 32 bits.
            return (((long) Float.floatToRawIntBits(dpToPx(PackedFloatExtractor.width(dpSize)))) << 32) | (((long) Float.floatToRawIntBits(dpToPx(PackedFloatExtractor.height(dpSize)))) & 4294967295L);
        }
        return 9205357640488583168L;
    }
}
