/*
 * Function reference to a two-int min that returns the smaller value boxed; INSTANCE is a shared
 * instance.
 */
package unnamed;

public final class IntMinFunction extends l62 implements Function2 {
    public static final IntMinFunction INSTANCE = new IntMinFunction();

    public IntMinFunction() {
        super(2, yi3.class, "min", "min(II)I", 1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments are narrowed with intValue, so a Long beyond int range wraps.
        return invoke(((Number) p1).intValue(), ((Number) p2).intValue());
    }

    public final Integer invoke(int p1, int p2) {
        return Integer.valueOf(Math.min(p1, p2));
    }
}
