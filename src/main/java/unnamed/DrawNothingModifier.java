/*
 * A subclass of rc4 whose a callback only calls canvas.e() and reads none of its other arguments;
 * DEFAULT is a single shared instance built with 0, 0, 3.
 */
package unnamed;

public final class DrawNothingModifier extends rc4 {
    public static final DrawNothingModifier DEFAULT = new DrawNothingModifier(0, 0, 3);

    @Override // unnamed.rc4
    public final void a(q01 cacheDrawScope, er canvas, vs5 scope, r35 params, sc4 layoutNode) {
        canvas.e();
    }

    public DrawNothingModifier(int i, int j, int k) {
        super(i, j, k);
    }
}
