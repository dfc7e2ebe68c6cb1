/*
 * Function object that ignores its integer argument and always returns 0; one shared INSTANCE is
 * provided.
 */
package unnamed;

public final class ZeroIndexMapper extends LambdaBase implements ClickCallback  {
    public static final ZeroIndexMapper INSTANCE = new ZeroIndexMapper();
    public final Integer invoke(int it) {
        return 0;
    }
    @Override
    public Object invoke(Object value) {
        // The argument must be a Number; anything else throws ClassCastException, and null throws
        // NullPointerException.
        return invoke(((Number) value).intValue());
    }
    public ZeroIndexMapper() {
        super(1);
    }
}
