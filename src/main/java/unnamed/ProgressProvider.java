/*
 * Computes a float from a count state's size and a total: kind 0 gives the fraction done, clamped
 * to the range 0 to 1, and other kinds give the count remaining.
 */
package unnamed;

public final class ProgressProvider implements Callback0 {

    public final int kind;
    public final int total;
    public final ProgressSource source;

    public ProgressProvider(int total, ProgressSource source, int kind) {
        this.kind = kind;
        this.total = total;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A total of zero or less returns 0 instead of dividing; e.g. size 3 of total 4
                // gives 0.75, and size 6 is clamped to 1.
                return total > 0 ? CallbackBase.clamp((float) ((CountState) source).getSize() / total, 0f, 1f) : 0f;
            default: {
                int subtract = total - ((CountState) source).getSize();
                // The remainder has a floor of 0, so a size above the total yields 0.
                return (float) (subtract < 0 ? 0 : subtract);
            }
        }
    }
}
