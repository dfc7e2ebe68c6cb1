package unnamed;

public abstract class SelectionHandles {
    public static final SemanticsKey TAG = new SemanticsKey("SelectionHandleInfo");

    // Returns the packed (x, y) float pair with y decreased by one.
    public static final long shrinkByOne(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) - 1.0f;
        long xBits = Float.floatToRawIntBits(x);
        // x keeps its bits in the high half; masking y stops sign extension from overwriting x.
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
    }
}
