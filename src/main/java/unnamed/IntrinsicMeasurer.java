/*
 * Measures int widths and heights from a Density, with or without a MeasureScope.
 */
package unnamed;

public interface IntrinsicMeasurer {
    int minWidth(Density density);

    int measureWidth(Density density, MeasureScope measureScope);

    int minHeight(Density density);

    int measureHeight(Density density, MeasureScope measureScope);
}
