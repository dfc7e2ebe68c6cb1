/*
 * Measurement contract whose weight is 0 unless an implementer overrides it.
 */
package unnamed;

public interface Measurable {
    default float getWeight() {
        return 0.0f;
    }

    void measure(Density density, int disposition, int[] insets, int[] sizes);
}
