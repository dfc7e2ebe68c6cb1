/*
 * A function-reference object for two-int min. The generic invoke unboxes both arguments as
 * Numbers and returns the smaller one as an Integer.
 */
package unnamed;

public final class MinFunction2 extends FunctionReference implements Function2 {
    public static final MinFunction2 INSTANCE = new MinFunction2();

    public MinFunction2() {
        super(2, AnimatorListenerBase.class, "min", "min(II)I", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke(((Number) first).intValue(), ((Number) second).intValue());
    }

    public final Integer invoke(int first, int second) {
        return Math.min(first, second);
    }
}
