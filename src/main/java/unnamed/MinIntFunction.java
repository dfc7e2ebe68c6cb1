/*
 * Wraps IntMath.min as a two-argument function object with a shared instance. The boxed invoke
 * unboxes both numbers and returns Math.min, so (3, 7) gives 3.
 */
package unnamed;

public final class MinIntFunction extends FunctionReferenceBase implements Callback2 {
    public static final MinIntFunction INSTANCE = new MinIntFunction();

    public MinIntFunction() {
        super(2, IntMath.class, "min", "min(II)I", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke(((Number) first).intValue(), ((Number) second).intValue());
    }

    public final Integer invoke(int first, int second) {
        return Math.min(first, second);
    }
}
