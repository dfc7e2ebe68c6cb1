/*
 * Single-argument lambda that returns its argument unchanged; INSTANCE lets callers share one
 * object.
 */
package unnamed;

public final class IdentityLambda extends nx2 implements x52 {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    public IdentityLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) { return value; }
}
