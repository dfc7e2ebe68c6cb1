/*
 * Float supplier chosen by kind: 0 and 1 call b0 with fraction on a Density source, and any other
 * kind reads a LazyListState source.
 */
package unnamed;

public final class FractionSupplier implements Function0 {
    public final int kind;
    public final Object source;
    public final float fraction;

    public FractionSupplier(Object source, float fraction, int kind) {
        this.kind = kind;
        this.source = source;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        int k = kind;
        float f = fraction;
        Object s = source;
        switch (k) {
            case 0: return Float.valueOf(((Density)s).b0(f));
            case 1: return Float.valueOf(((Density)s).b0(f));
            default: {
                LazyListState ls = (LazyListState)s;
                int maxOffset = ls.e.b.g();
                float value;
                // Only a non-positive ls.e.b value leads to the division; pos 30 with fraction 60
                // gives 0.5, passed to CallbackBase.r with 0 and 1, while a zero fraction yields
                // infinity, or NaN when pos is 0.
                if (maxOffset <= 0) {
                    int pos = ls.e.c.g();
                    value = CallbackBase.r((float)pos / f, 0.0f, 1.0f);
                } else {
                    value = 1.0f;
                }
                return Float.valueOf(value);
            }
        }
    }
}
