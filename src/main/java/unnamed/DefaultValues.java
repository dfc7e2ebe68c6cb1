/*
 * Holds shared constants: a size pair with both halves NaN, a pair of tile sizes, and a spring
 * spec built from a packed threshold.
 */
package unnamed;

public abstract class DefaultValues {

    /**
     * NaN marks each half as unset; test it with Float.isNaN, since NaN never equals itself.
     */
    public static final FloatPair UnspecifiedSize = new FloatPair(Float.NaN, Float.NaN);
    public static final TileSizes TilePair = new TileSizes(new TileSize(16), new TileSize(17));
    // Two 0.01f values packed into the high and low 32 bits
    public static final long DefaultThreshold = (long) Float.floatToRawIntBits(0.01F) << 32
            | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
    public static final ThresholdSpec DefaultSpring = new ThresholdSpec(new LongBox(DefaultThreshold));
}
